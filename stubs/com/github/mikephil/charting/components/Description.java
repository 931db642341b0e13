// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served by Maven Central).
package com.github.mikephil.charting.components;

/** The chart's description text; this app only switches it off, so it holds just that switch. */
public class Description {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
