/*
 * Factory method returning a support-library Fragment for a session.
 */
package com.zenmevo.abase.Interface;

import android.support.v4.app.Fragment;

public interface SessionFactory {
    Fragment createSessionFragment();
}
