// Stand-in for com.linsh.utilseverywhere.IntentUtils (Utils-Everywhere, not served by Maven Central).
package com.linsh.utilseverywhere;

import android.content.Intent;

public class IntentUtils {
    /**
     * Opens the system screen that manages this app's permissions. Returns false when the system
     * has no such screen, so the caller can fall back to another one.
     */
    public static boolean gotoPermissionSetting() {
        Intent intent = new Intent("android.intent.action.MANAGE_APP_PERMISSIONS")
                .putExtra("android.intent.extra.PACKAGE_NAME", Utils.sContext.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(Utils.sContext.getPackageManager()) == null) {
            return false;
        }
        try {
            Utils.sContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
