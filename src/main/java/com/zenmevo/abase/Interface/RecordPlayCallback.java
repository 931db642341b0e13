/*
 * Reports whether playback of a recording finished normally or failed.
 */
package com.zenmevo.abase.Interface;

public interface RecordPlayCallback {

    public abstract void playRecordComplete();

    public abstract void playRecordError();

}
