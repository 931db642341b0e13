// Stand-in for com.andview.refreshview.XScrollView (XRefreshView, not served by Maven Central).
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {
    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
