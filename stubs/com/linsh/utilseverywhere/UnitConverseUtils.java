// Stand-in for com.linsh.utilseverywhere.UnitConverseUtils (Utils-Everywhere, not served by Maven Central).
package com.linsh.utilseverywhere;

public class UnitConverseUtils {
    public static int px2dp(int px) {
        return (int) (px / Utils.sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(float px) {
        return (int) (px / Utils.sContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
