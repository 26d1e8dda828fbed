/*
 * Fetches the whole video catalog on a background thread, stores it in AppDataRepository, then on
 * the main thread has every layer fragment's loader page reload its videos. Any failure, including
 * a null body, returns false and leaves both the store and the pages as they were.
 */
package com.base.activity;

import android.os.AsyncTask;

import com.base.ads.Logger;
import com.base.common.AppConfig;
import com.pribevik.content.BaseContentFragment;
import com.pribevik.controller.NestedFragment;
import com.zenmevo.model.Section;
import com.zenmevo.retrofit.data.AppDataRepository;
import com.zenmevo.retrofit.data.CatalogService;

import java.util.List;
import java.util.Map;

/**
 * Downloads every layer's videos from the catalog server into the store, then has each layer's
 * page list them.
 */
class DataLoaderTask extends AsyncTask<String, Void, Boolean> {
    final MainActivity activity;

    DataLoaderTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            Map<String, List<Section>> videos = CatalogService.create(AppConfig.getInstance().getCatalogUrl()).getVideos().execute().body();
            // Retrofit gives a null body for a non-2xx reply, such as a 404.
            if (videos == null) return false;
            new AppDataRepository(activity).replaceVideos(videos);
            return true;
        } catch (Exception e) {
            Logger.log(this, "Video download failed: " + e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        if (!stored) return;
        // Every entry must be a NestedFragment, or the cast throws.
        for (BaseContentFragment f : activity.fragments) {
            ((NestedFragment) f).getLoader().reloadVideos();
        }
    }
}
