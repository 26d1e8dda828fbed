package com.jalretra.ui;

/**
 * The activity that shows the interstitial when a page asks for it.
 */
public interface AdHost {
    void onShowInterstitial();
}
