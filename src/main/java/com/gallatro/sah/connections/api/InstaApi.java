package com.gallatro.sah.connections.api;

import com.gallatro.sah.onclicks.OnGetUserInfoFinish;
import com.gallatro.sah.onclicks.OnGetUsersFinish;

/**
 * Instagram's private API for the signed-in account. The cookie and user agent are kept statically
 * because GetRequest reads them for every request it builds.
 */
public class InstaApi {
    private static String cookie;
    private static String userAgent;

    public InstaApi(String cookie, String userAgent) {
        InstaApi.cookie = cookie;
        InstaApi.userAgent = userAgent;
    }

    public static String getCookie() {
        return cookie;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public void GetUserInfo(String pk, OnGetUserInfoFinish onFinish) {
        new GetUserInfoRequest(pk, onFinish).execute();
    }

    public void SearchUsername(String query, OnGetUsersFinish onFinish) {
        // TODO connections helper
    }
}
