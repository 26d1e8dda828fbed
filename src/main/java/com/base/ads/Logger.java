/*
 * Writes a debug log entry tagged with the caller's simple class name.
 */
package com.base.ads;

import android.util.Log;

public class Logger {
    public static void log(Object caller, String message) {
        Log.d(caller.getClass().getSimpleName(), message);
    }
}
