package com.jalretra.ui;

import android.view.View;

import com.base.activity.MainActivity;

/**
 * Goes back a page, or opens the drawer on the root page.
 */
class BackClickListener implements View.OnClickListener {
    final VideoListFragment fragment;

    BackClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Assumes the fragment is attached to a MainActivity. Detached, getActivity() is null.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).goBack();
    }
}
