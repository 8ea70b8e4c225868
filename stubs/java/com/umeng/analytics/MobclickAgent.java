// Stand-in for the analytics SDK's com.umeng.analytics.MobclickAgent. The served SDK cannot run
// here: analytics 8.0.0 with common 1.5.4 (or without common) fails with NoClassDefFoundError, and
// 8.0.0 with common 2.0.0 or 7.5.4 with common 1.5.4 fail the JVM's bytecode verification.
// It sends nothing; it only keeps the screen that is resumed, so a run can see each onResume
// paired with an onPause.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static String resumedScreen;

    /**
     * Remembers the class name of the resumed screen.
     */
    public static void onResume(Context context) {
        resumedScreen = context.getClass().getName();
    }

    /**
     * Forgets the resumed screen.
     */
    public static void onPause(Context context) {
        resumedScreen = null;
    }

    /**
     * @return the class name of the screen resumed and not yet paused, or null
     */
    public static String getResumedScreen() {
        return resumedScreen;
    }
}
