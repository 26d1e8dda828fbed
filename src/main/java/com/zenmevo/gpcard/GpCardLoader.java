/*
 * AsyncTask that downloads the app list off the main thread and swaps it into the store; load
 * creates the repository, then starts the task, and AsyncTask allows one execute per instance.
 */
package com.zenmevo.gpcard;

import android.os.AsyncTask;

import com.base.activity.MainActivity;
import com.base.ads.Logger;
import com.base.common.AppConfig;
import com.zenmevo.retrofit.data.AppDataRepository;
import com.zenmevo.retrofit.data.CatalogService;
import com.zenmevo.retrofit.model.AppItem;

import java.util.List;

/**
 * Downloads the maker's apps off the main thread and replaces the stored ones.
 */
public class GpCardLoader extends AsyncTask<Void, Void, Void> {
    AppDataRepository repository;

    public void load(MainActivity activity) {
        repository = new AppDataRepository(activity);
        execute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            List<AppItem> apps = CatalogService.create(AppConfig.getInstance().getCatalogUrl()).getApps().execute().body();
            // A null body, as from a 404, leaves the stored apps untouched.
            if (apps != null) repository.replaceApps(apps);
        } catch (Exception e) {
            Logger.log(this, "App download failed: " + e);
        }
        return null;
    }
}
