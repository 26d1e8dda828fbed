/*
 * Lazily created process-wide singleton of mutable settings; only getInstance is synchronized, so
 * the flags have no locking of their own.
 */
package com.base.common;

/**
 * App-wide settings. The catalog address is the base of the catalog server's downloads.
 */
public class AppConfig {
    private static AppConfig instance;
    private boolean adFree;
    private boolean enabled;
    private boolean interstitialPending;
    /**
     * Retrofit requires a base URL ending in '/', since videos.json and apps.json resolve relative
     * to it; the tests replace it with a local server's address.
     */
    private String catalogUrl = "http://catalog.example/";

    public static synchronized AppConfig getInstance() {
        if (instance == null) instance = new AppConfig();
        return instance;
    }

    public boolean isAdFree() {
        return adFree;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isInterstitialPending() {
        return interstitialPending;
    }

    public void setInterstitialPending(boolean interstitialPending) {
        this.interstitialPending = interstitialPending;
    }

    public String getCatalogUrl() {
        return catalogUrl;
    }

    public void setCatalogUrl(String catalogUrl) {
        this.catalogUrl = catalogUrl;
    }
}
