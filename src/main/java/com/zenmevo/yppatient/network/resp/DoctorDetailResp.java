/*
 * Wraps a DoctorDetailRespEntity and exposes it both as a DoctorInfo and as its list of
 * OutCallInfo slots, whose active flags come from a comma-separated string.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.OutCallInfo;
import com.zenmevo.yppatient.network.resp.entity.DoctorDetailRespEntity;

import java.util.List;

public class DoctorDetailResp extends BaseResp{
    DoctorDetailRespEntity doctor;

    /**
     * On each call, copies id into doctorid and name into doctorname before returning the entity;
     * it throws if doctor was never set.
     */
    public DoctorInfo getDoctor() {
        doctor.setDoctorid(doctor.getId());
        doctor.setDoctorname(doctor.getName());
        return doctor;
    }

    /**
     * 拼一个出诊时段list
     */
    public List<OutCallInfo> getOuntCalls(){

        String ct = doctor.getCt();
        List<OutCallInfo> ctext = doctor.getCtext();
        int size = ctext.size();
        // The token at index i sets slot i, and only "1" makes it active. With ct "1,0,1" and four
        // slots, slots 0 and 2 become active, slot 1 inactive, and slot 3 keeps its old value.
        String[] ss = ct.split(",");
        for (int i=0;i<ss.length&&i<size;i++){
            ctext.get(i).setActive("1".equals(ss[i]));
        }
        return ctext;
    }
}
