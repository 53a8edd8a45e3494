package com.gallatro.sah.classes;

/**
 * The newest version of the app and where to get it.
 */
public class VersionModel {
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
