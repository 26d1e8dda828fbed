/*
 * Forwards the click to the fragment's activity, which must be a MainActivity or the cast throws;
 * rateApp does the work.
 */
package com.jalretra.ui;

import android.view.View;

import com.base.activity.MainActivity;

/**
 * Opens this app's store page.
 */
class RateClickListener implements View.OnClickListener {
    final VideoListFragment fragment;

    RateClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).rateApp();
    }
}
