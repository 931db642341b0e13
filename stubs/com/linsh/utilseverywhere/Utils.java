// Stand-in for com.linsh.utilseverywhere.Utils (Utils-Everywhere, not served by Maven Central).
package com.linsh.utilseverywhere;

import android.content.Context;

public class Utils {
    static Context sContext;

    /** Keeps the application context for the other utils. */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
