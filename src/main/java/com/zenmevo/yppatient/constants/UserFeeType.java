/*
 * Fee-tier codes 1 to 5; interface fields are implicitly public static final.
 */
package com.zenmevo.yppatient.constants;

public interface UserFeeType {
    int FREE = 1;                //试用默认用户
    int ON_PROBATION = 2;        //试用专家
    int EXPIRE_PROBATION = 3;    //试用过期的专家
    int VIP = 4;                 //VIP默认用户
    int EXPIRE_VIP = 5;          //过期的VIP默认用户
}
