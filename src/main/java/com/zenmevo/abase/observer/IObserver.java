/*
 * Receives each notification that Observable.notify delivers, with the same change code and
 * Bundle.
 */
package com.zenmevo.abase.observer;

import android.os.Bundle;

/**
 * 观察者
 * 负责获得通知
 *
 */
public interface IObserver {
    void update(int change_type, Bundle extra);
}
