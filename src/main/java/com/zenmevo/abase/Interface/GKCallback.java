/*
 * Single-method callback that delivers one value of type T.
 */
package com.zenmevo.abase.Interface;

public interface GKCallback<T> {
    void response(T t);
}
