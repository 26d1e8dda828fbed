/*
 * Robolectric tests of the interstitial flow: AdOperation's counter sets AppConfig's pending flag,
 * and a page resume consumes the flag and logs the show message once.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.base.ads.AdOperation;
import com.base.common.AppConfig;
import com.jalretra.ui.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTestSupport {

    @Test
    public void adOperationMarksAnInterstitialPendingAfterItsCount() {
        // AppConfig is a process-wide singleton, so the flag is reset first.
        AppConfig.getInstance().setInterstitialPending(false);
        AdOperation operation = new AdOperation(Robolectric.setupActivity(Activity.class));
        // Equal bounds fix the target at 3 + nextInt(1) = 3, so the third apply sets the flag.
        operation.setMinCount(3);
        operation.setMaxCount(3);
        operation.apply();
        operation.apply();
        assertFalse(AppConfig.getInstance().isInterstitialPending());
        operation.apply();
        assertTrue(AppConfig.getInstance().isInterstitialPending());
    }

    @Test
    public void pageResumeShowsAPendingInterstitialOnce() {
        VideoListFragment page = page(start(), 0);
        AppConfig.getInstance().setInterstitialPending(true);
        ShadowLog.clear();
        page.onResume();
        page.onResume();
        assertFalse(AppConfig.getInstance().isInterstitialPending());
        // Exactly one show log over two resumes proves the flag is cleared by the first.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(log -> log.msg.equals("Show In add")).count());
    }
}
