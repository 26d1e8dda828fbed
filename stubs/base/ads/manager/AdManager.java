// Stand-in for the ad service's entry point: no network, no ads drawn; it only lets the app run.
package base.ads.manager;

import android.content.Context;

public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public AdController createController(AdEventListener listener, String bannerId, String interstitialId, int interval) {
        return new AdController(bannerId, interstitialId);
    }
}
