/*
 * One app's catalog fields, exposed through getters only; Gson fills it from apps.json by field
 * name, and the repository rebuilds it from database rows.
 */
package com.zenmevo.retrofit.model;

/**
 * One of the maker's apps in the catalog; promoted apps are the ones the cards show in turn.
 */
public class AppItem {
    String appName;
    String packageName;
    String size;
    String shortDescription;
    String iconPath;
    /**
     * Picks the repository list: getGpAds returns promoted apps, getAllApps the rest, getExitApps
     * both in download order.
     */
    boolean promoted;

    public AppItem(String appName, String packageName, String size, String shortDescription, String iconPath, boolean promoted) {
        this.appName = appName;
        this.packageName = packageName;
        this.size = size;
        this.shortDescription = shortDescription;
        this.iconPath = iconPath;
        this.promoted = promoted;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSize() {
        return size;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getIconPath() {
        return iconPath;
    }

    public boolean isPromoted() {
        return promoted;
    }
}
