/*
 * Opens the store search for the developer's published apps by passing the developer name string
 * to MainActivity.openDeveloperApps on click.
 */
package com.base.activity;

import android.view.View;

import com.appsbangla.birjoghono.R;

class ActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    ActivityClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDeveloperApps(activity.getString(R.string.app_developer_name));
    }
}
