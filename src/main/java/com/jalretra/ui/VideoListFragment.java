/*
 * Lists the videos stored in the local repository under this fragment's layerKey. onCreateView
 * queries the repository and binds VideoListAdapter to the result, and falls back to cachedVideos,
 * filled by setVideoList or showVideos, when the query is null or empty. onResume asks the
 * activity to reload data while the repository is empty, shows a pending interstitial and
 * refreshes the ad card. The header text and layer key survive recreation through saved state, and
 * playVideo opens the YouTube app with a browser fallback.
 */
package com.jalretra.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.appsbangla.birjoghono.R;
import com.base.ads.Logger;
import com.base.ads.NetworkUtil;
import com.base.ads.PageFragment;
import com.base.ads.ResumeTracker;
import com.base.activity.MainActivity;
import com.base.common.AppConfig;
import com.zenmevo.gpcard.GpAdCard;
import com.zenmevo.model.Section;
import com.zenmevo.retrofit.data.AppDataRepository;

import base.ads.manager.AdManager;

import java.util.ArrayList;

public class VideoListFragment extends PageFragment {
    /**
     * Set true in onCreateView; nothing shown here sets it back to false.
     */
    public static boolean initialized = false;
    /**
     * Shared by all instances and by VideoListAdapter; MainActivity.onCreate initialises this
     * singleton loader before any list view is built.
     */
    static ImageLoader imageLoader = ImageLoader.getInstance();
    static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .showImageOnLoading(R.drawable.ic_item)
            .showImageForEmptyUri(R.drawable.ic_item)
            .showImageOnFail(R.drawable.ic_item).build();
    /**
     * Created in onCreateView; onResume and reloadVideos both rely on it being set.
     */
    AppDataRepository database;
    TextView headerView;
    LinearLayout adCardBar;
    /**
     * The queries prefix it with "", so a key that was never set is looked up as the string
     * "null".
     */
    String layerKey;
    private ListView listView;
    private ArrayList<Section> cachedVideos = new ArrayList<Section>();
    private StringBuilder headerMessage = new StringBuilder("");

    /**
     * Builds a new list holding the same Section objects, so later changes to the caller's list do
     * not reach cachedVideos.
     */
    private void copyVideos(ArrayList<Section> list) {
        cachedVideos = new ArrayList<Section>();
        for (int i = 0; i < list.size(); i++) {
            cachedVideos.add(list.get(i));
        }
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    public void setLayerKey(String key) {
        layerKey = key;
    }

    public void setHeaderMessage(StringBuilder message) {
        this.headerMessage = message;
        // If the view does not exist yet, onCreateView applies the stored message when it builds
        // the header.
        if (headerView != null)
            this.headerView.setText(message.toString());
    }

    /**
     * Needs listView, so it may be called only after onCreateView.
     */
    public void showVideos(ArrayList<Section> videos) {
        copyVideos(videos);
        listView.invalidate();
    }

    @Override
    public void onPageRefresh() {

    }

    public void playVideo(String videoId) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));

        try {
            // Request code 1 sends the result back through MainActivity.onActivityResult, which
            // preloads an interstitial and retries the data fetch.
            startActivityForResult(appIntent, 1);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(browserIntent, 1);
        }
    }

    public void setVideoList(ArrayList<Section> videos) {
        copyVideos(videos);
    }

    public void reloadVideos() {
        // The adapter is cleared first, so a null or empty query leaves the list without rows.
        listView.setAdapter(null);

        ArrayList<Section> arrayList = database.getVideos("" + layerKey);

        if (arrayList != null && arrayList.size() > 0) {
            listView.setAdapter(
                    new VideoListAdapter(this, getActivity(),
                            0,
                            arrayList));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the keys written in onSaveInstanceState.
            headerMessage = new StringBuilder(savedInstanceState.getString("header_message"));
            layerKey = savedInstanceState.getString("layer_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        database = new AppDataRepository(getActivity());

        initialized = true;
        View v = inflater.inflate(
                R.layout.lout_selected_layer,
                null);
        headerView = (TextView) v.findViewById(R.id.tv_header);
        headerView.setText("" + headerMessage.toString());

        listView = (ListView) v.findViewById(R.id.lv_groups);


        ArrayList<Section> listArray = database.getVideos("" + layerKey);

        if (listArray != null && listArray.size() > 0) {
            for (int i = 0; i < listArray.size(); i++) {
                Logger.log(this, listArray.get(i).getInfo());
            }
            listView.setAdapter(new VideoListAdapter(this, getActivity(), 0, listArray));
        } else {
            // The fallback shows the cachedVideos list as it stands now; the adapter gets this
            // list itself.
            listView.setAdapter(new VideoListAdapter(this, getActivity(), 0, cachedVideos));
        }

        ((MainActivity)getActivity()).setAdVisibility(View.VISIBLE);

        adCardBar = (LinearLayout) v.findViewById(R.id.gpAdd);

        LinearLayout toolbar = (LinearLayout) v.findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.star5).setOnClickListener(new RateClickListener(this));
        toolbar.findViewById(R.id.menuBack).setOnClickListener(new BackClickListener(this));

        ((MainActivity) getActivity()).getLayerView().showMenu();
        ((MainActivity) getActivity()).getProgressBar().setVisibility(View.INVISIBLE);

        Logger.log(this, "OnCreateView");


        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.log(this, "OnResume");

        System.gc();

        // reloadContent leads to MainActivity.loadDataIfEmpty, which fetches only when the device
        // is online.
        if (database.getCount() <= 0) {
            ((MainActivity) getActivity()).reloadContent();
        }

        // Show an interstitial ad if one is pending
        if (AppConfig.getInstance().isInterstitialPending()) {
            // The flag is cleared before the ad is requested, so one pending request leads to at
            // most one show.
            AppConfig.getInstance().setInterstitialPending(false);
            ((AdHost) getActivity()).onShowInterstitial();
            if (NetworkUtil.isOnline(getActivity()))
                AdManager.getInstance(getActivity());
        }

        ResumeTracker.onResume(getActivity());

        if (NetworkUtil.isOnline(getActivity())) {
            AdManager.getInstance(getActivity());
        }

        // Add Ad card
        if (GpAdCard.showAds) {
            // A new card is built and refreshed on every resume.
            GpAdCard showGpAdCard = new GpAdCard((MainActivity) getActivity(), adCardBar, database);
            showGpAdCard.refresh();
        } else {
            adCardBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The header text and layerKey are saved; the videos are not put in outState.
        outState.putString("header_message", headerMessage.toString());
        outState.putString("layer_key", layerKey);
    }
}
