package com.gallatro.sah.classes;

/**
 * The service's answer to self info.
 */
public class UserInfo {
    private Account user;
    private Settings settings;
    private VersionModel versionModel;

    public Account getUser() {
        return user;
    }

    public Settings getSettings() {
        return settings;
    }

    public VersionModel getVersionModel() {
        return versionModel;
    }
}
