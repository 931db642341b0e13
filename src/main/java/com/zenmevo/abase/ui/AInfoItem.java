/*
 * Abstract list entry that supplies an id, display text and click handler.
 */
package com.zenmevo.abase.ui;

import android.view.View;

public abstract class AInfoItem {

    public abstract long getId();

    public abstract String getContent();

    public abstract View.OnClickListener getOnClickListener();

}
