/*
 * Receives tap, add and remove events from an image list, by position.
 */
package com.zenmevo.abase.Interface;

public interface ImageListCallback {

    public abstract void onClick(int position);

    public abstract void add();

    public abstract void remove(int position);

}
