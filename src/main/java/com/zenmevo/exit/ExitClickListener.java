/*
 * Dismisses the exit dialog before finishing the activity the dialog keeps, ending the screen.
 */
package com.zenmevo.exit;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.activity.finish();
    }
}
