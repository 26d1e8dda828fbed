/*
 * Binds Section items to the rows of a VideoListFragment list. Each row shows a title or a "Video
 * n" number and a YouTube thumbnail loaded through the fragment's shared image loader. When ads
 * are on, an ad card is shown on every third row. Row views are reused through convertView, and
 * each bind sets a click listener that carries the row position.
 */
package com.jalretra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsbangla.birjoghono.R;
import com.base.activity.MainActivity;
import com.zenmevo.gpcard.GpAdCard;
import com.zenmevo.model.Section;

import java.util.ArrayList;

class VideoListAdapter extends ArrayAdapter<Section> {
    ArrayList<Section> items;
    Context context;
    final VideoListFragment fragment;

    /**
     * items is a raw list that getView casts to Section on each read, so it must hold only Section
     * objects.
     */
    public VideoListAdapter(VideoListFragment fragment, Context context, int textViewResourceId, ArrayList items) {
        super(context, textViewResourceId, items);
        this.fragment = fragment;
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.lout_list_view_single_text_view_item_row, null);
        }

        final Section video = items.get(position);

        if (video != null) {
            TextView tv = (TextView) v.findViewById(R.id.tv_item);
            ImageView iv = (ImageView) v.findViewById(R.id.ivThumb);

            LinearLayout gpAdd = (LinearLayout) v.findViewById(R.id.gpAdd);

            // A title flag of 1 shows the stored title; otherwise rows count from one, so position
            // 0 shows "Video 1".
            if (video.getTitleFlag() == 1)
                tv.setText("" + video.getTitle());
            else
                tv.setText("Video " + (position + 1));

            // The URL is built from the video id; displayOptions shows ic_item while loading and
            // when the load fails.
            VideoListFragment.imageLoader.displayImage("https://img.youtube.com/vi/" + video.getVideoId() + "/mqdefault.jpg", iv, VideoListFragment.displayOptions);

            // Every third row carries an ad card
            if ((position + 1) % 3 == 0) {
                // For example, position 2 gives 3 % 3 == 0, so positions 2, 5 and 8 get a card.
                if (GpAdCard.showAds) {
                    GpAdCard showGpAdCard = new GpAdCard((MainActivity) fragment.getActivity(), gpAdd, fragment.database);
                    showGpAdCard.refresh();
                } else {
                    // The card area is hidden on each non-card row because a reused view may come
                    // from a row that showed a card.
                    gpAdd.setVisibility(View.GONE);
                }
            } else {
                gpAdd.setVisibility(View.GONE);
            }
        }

        // A new listener is set on each bind, so a reused view reports the position it now shows.
        v.setOnClickListener(new VideoClickListener(this, position));

        return v;
    }
}
