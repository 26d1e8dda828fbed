/*
 * Closes the exit dialog and nothing more, so the activity stays open.
 */
package com.zenmevo.exit;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    CancelClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
