/*
 * Reports press, release, move-in and move-out of a record button, then the finished recording's
 * path and duration.
 */
package com.zenmevo.abase.Interface;

public interface RecordCallback {

    public abstract void recordButtonMoveIn();

    public abstract void recordButtonMoveOut();

    public abstract void recordButtonDown();

    public abstract void recordButtonUp();

    public abstract void recordComplete(String path, long duration);

}
