// Stand-in for the ad service's listener interface: the ad service is not rebuilt here.
package base.ads.manager;

public interface AdEventListener {
    void onAdLoaded();
}
