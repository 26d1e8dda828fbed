/*
 * Dialog button handler that finishes the activity it was built with, ignoring which button fired.
 */
package com.base.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
