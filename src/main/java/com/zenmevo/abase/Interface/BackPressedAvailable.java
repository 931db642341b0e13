/*
 * Lets an object report whether it consumed a back press, so its caller knows whether to act.
 */
package com.zenmevo.abase.Interface;

public interface BackPressedAvailable {

    /**
     * @return true：已处理，不需要执行操作；false：未处理，需要执行操作
     */
    public abstract boolean onBackPressed();

}
