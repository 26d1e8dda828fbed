/*
 * Each row's listener keeps its position; a click looks up that item in the adapter's current list
 * and has the fragment play its video id.
 */
package com.jalretra.ui;

import android.view.View;

/**
 * Plays the video of the row at position.
 */
class VideoClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    VideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.playVideo(adapter.items.get(position).getVideoId());
    }
}
