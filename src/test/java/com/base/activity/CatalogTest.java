/*
 * Tests the catalog download end to end against the local server: stored videos replace the first
 * page's asset rows, a 404 keeps the assets until a later resume retries, and stored apps split by
 * the repository's filters.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.appsbangla.birjoghono.R;
import com.zenmevo.retrofit.data.AppDataRepository;
import com.zenmevo.retrofit.model.AppItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CatalogTest extends AppTestSupport {

    /**
     * Text of the first row on layer 0's page.
     */
    static String firstRow(MainActivity activity) {
        return ((TextView) row(page(activity, 0), 0).findViewById(R.id.tv_item)).getText().toString();
    }

    static List<String> names(List<AppItem> apps) {
        List<String> names = new ArrayList<String>();
        for (AppItem app : apps) names.add(app.getAppName());
        return names;
    }

    @Test
    public void downloadFillsTheStoreAndThePageListsIt() {
        videos = VIDEOS;
        MainActivity activity = start();
        // VIDEOS holds one video, so one row is stored.
        assertEquals(1, new AppDataRepository(activity).getCount());
        assertEquals("Downloaded song", firstRow(activity));
    }

    @Test
    public void failedDownloadKeepsTheAssetVideosAndAResumeRetries() {
        // videos is still null, so the server answers 404 and nothing is stored.
        MainActivity activity = start();
        assertEquals(0, new AppDataRepository(activity).getCount());
        assertEquals("Morning song", firstRow(activity));

        videos = VIDEOS;
        // The resume starts another download, now that the server has videos.
        controller.pause().resume();
        idle();
        assertEquals("Downloaded song", firstRow(activity));
    }

    @Test
    public void appsSplitIntoPromotedOthersAndExitApps() {
        apps = APPS;
        AppDataRepository repository = new AppDataRepository(start());
        assertEquals(List.of("P1", "P2"), names(repository.getGpAds()));
        assertEquals(List.of("O1", "O2"), names(repository.getAllApps()));
        assertEquals(List.of("P1", "P2", "O1", "O2"), names(repository.getExitApps()));
    }
}
