/*
 * Runs the onDataUpdate hook, empty by default, only after the fragment's view exists.
 */
package com.zenmevo.yppatient.fragments;

import com.zenmevo.abase.app.BaseFragment;

public class SubFragment extends BaseFragment {

    public void updateData() {
        if (isViewCreated()) {
            onDataUpdate();
        }
    }

    protected void onDataUpdate() {
        //do nothing
    }
}
