// Stand-in for the ad service's banner and interstitial controller: no network, no ads drawn.
package base.ads.manager;

import android.util.Log;
import android.widget.LinearLayout;

public class AdController {
    private static final String TAG = "AdController";
    final String bannerId;
    final String interstitialId;
    private LinearLayout bannerSlot;
    private boolean interstitialLoaded;

    AdController(String bannerId, String interstitialId) {
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
    }

    public void loadBanner(LinearLayout slot) {
        bannerSlot = slot;
        Log.d(TAG, "Banner " + bannerId + " placed, nothing drawn");
    }

    public void setVisibility(int visibility) {
        if (bannerSlot != null) bannerSlot.setVisibility(visibility);
    }

    public void loadInterstitial() {
        interstitialLoaded = true;
        Log.d(TAG, "Interstitial " + interstitialId + " loaded");
    }

    public void showInterstitial() {
        if (interstitialLoaded) {
            interstitialLoaded = false;
            Log.d(TAG, "Interstitial " + interstitialId + " shown");
        } else {
            Log.d(TAG, "No interstitial loaded");
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        bannerSlot = null;
    }
}
