package com.base.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.base.common.AppConfig;

import java.util.Random;

/**
 * Counts its calls across activity starts; when the count reaches a random number between the
 * minimum and maximum, an interstitial is marked pending and a new count starts.
 */
public class AdOperation {
    Activity activity;
    int minCount;
    int maxCount;

    public AdOperation(Activity activity) {
        this.activity = activity;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void apply() {
        SharedPreferences prefs = activity.getSharedPreferences("ad_operation", Context.MODE_PRIVATE);
        int target = prefs.getInt("target", 0);
        // A target of 0 means none is drawn yet. The draw is uniform in [minCount, maxCount], so 3
        // and 5 give 3, 4 or 5. maxCount below minCount makes nextInt throw.
        if (target == 0) target = minCount + new Random().nextInt(maxCount - minCount + 1);
        int count = prefs.getInt("count", 0) + 1;
        // Reaching the target marks the interstitial and resets both values, so the next call
        // draws a new target.
        if (count >= target) {
            AppConfig.getInstance().setInterstitialPending(true);
            count = 0;
            target = 0;
        }
        prefs.edit().putInt("count", count).putInt("target", target).apply();
    }
}
