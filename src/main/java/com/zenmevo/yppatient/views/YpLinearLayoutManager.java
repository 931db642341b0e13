/*
 * Thin subclass of LinearLayoutManager that only forwards the context, keeping the parent's
 * default vertical, non-reversed layout.
 */
package com.zenmevo.yppatient.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 项目中RecyclerView默认使用的竖直线性LayoutManager
 */
public class YpLinearLayoutManager extends LinearLayoutManager {

    public YpLinearLayoutManager(Context context) {
        super(context);
    }
}
