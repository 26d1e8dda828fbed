/*
 * Tests the video list page. Rows show a title or a numbered fallback. A row tap opens the YouTube
 * app link, or the web watch page when nothing can handle that link. The star and more-apps views
 * open store addresses.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.appsbangla.birjoghono.R;
import com.jalretra.ui.VideoListFragment;

import org.junit.Test;

public class VideoListTest extends AppTestSupport {

    /**
     * Robolectric removes each started intent from its queue as it is read, so each call returns
     * the next one in order.
     */
    static String nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void rowsShowTheTitleOrTheirNumber() {
        VideoListFragment page = page(start(), 0);
        assertEquals("Morning song", ((TextView) row(page, 0).findViewById(R.id.tv_item)).getText().toString());
        // The row at index 1 has no title shown and reads Video 2, one more than its index.
        assertEquals("Video 2", ((TextView) row(page, 1).findViewById(R.id.tv_item)).getText().toString());
    }

    @Test
    public void rowTapPlaysInTheAppElseInTheBrowser() {
        MainActivity activity = start();
        row(page(activity, 0), 0).performClick();
        assertEquals("vnd.youtube:sng0000001a", nextStarted(activity));

        String browser = "http://www.youtube.com/watch?v=sng0000001a";
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // Only the web address of the video now resolves to an activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(browser)), info);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The vnd.youtube link then fails, and the tap must fall back to the
        // web address registered above.
        shadowOf(activity.getApplication()).checkActivities(true);
        row(page(activity, 0), 0).performClick();
        assertEquals(browser, nextStarted(activity));
    }

    @Test
    public void starAndMoreAppsOpenTheStore() {
        MainActivity activity = start();
        page(activity, 0).getView().findViewById(R.id.star5).performClick();
        assertEquals("market://details?id=com.appsbangla.birjoghono", nextStarted(activity));
        // Each click is checked before the next one, since nextStarted reads the queue of started
        // intents in order.
        activity.findViewById(R.id.llMore).performClick();
        assertEquals("market://search?q=pub:Sample Studio", nextStarted(activity));
    }
}
