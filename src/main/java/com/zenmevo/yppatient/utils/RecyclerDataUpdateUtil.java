/*
 * Tells a RecyclerView adapter that its whole data set changed, so every bound item is redrawn.
 */
package com.zenmevo.yppatient.utils;

import android.support.v7.widget.RecyclerView;

public class RecyclerDataUpdateUtil {
    public static void notifyDataSetChanged(RecyclerView.Adapter adapter, int position1, int position2, int flag) {
        adapter.notifyDataSetChanged();
    }
}
