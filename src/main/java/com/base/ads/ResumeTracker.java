/*
 * Logs "Resumed" at debug level, tagged with the activity's class name.
 */
package com.base.ads;

import android.app.Activity;

public class ResumeTracker {
    public static void onResume(Activity activity) {
        Logger.log(activity, "Resumed");
    }
}
