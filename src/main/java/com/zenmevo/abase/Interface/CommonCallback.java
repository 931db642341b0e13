/*
 * Reports success with no data, or failure with the exception.
 */
package com.zenmevo.abase.Interface;

public interface CommonCallback {

    public abstract void response();

    public abstract void onFailure(Exception exception);

}
