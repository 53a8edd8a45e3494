package com.gallatro.sah.connections.api;

import com.gallatro.sah.onclicks.OnActionFinish;
import com.gallatro.sah.onclicks.OnGetHighLightFinish;
import com.gallatro.sah.onclicks.OnGetMediaInfoFinish;
import com.gallatro.sah.onclicks.OnGetStoryFinish;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;
import com.gallatro.sah.onclicks.OnGetUserMediaFinish;
import com.gallatro.sah.onclicks.OnGetUsersFinish;

import okhttp3.FormBody;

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

    public void GetUsernameInfo(String username, OnGetUserInfoFinish onFinish) {
        new GetUsernameInfo(username, onFinish).execute();
    }

    public void SearchUsername(String query, OnGetUsersFinish onFinish) {
        new SearchUsernameRequest(query, onFinish).execute();
    }

    public void GetMediaInfo(String postLink, OnGetMediaInfoFinish onFinish) {
        new GetMediaInfoRequest(postLink, onFinish).execute();
    }

    public void GetUserMedia(String pk, String maxId, OnGetUserMediaFinish onFinish) {
        // GetUserMediaRequest would send a null max_id as the text "null".
        new GetUserMediaRequest(pk, maxId == null ? "" : maxId, onFinish).execute();
    }

    public void GetUserStory(String pk, OnGetStoryFinish onFinish) {
        new GetUserStoryRequest(pk, onFinish).execute();
    }

    public void GetHighLights(String pk, OnGetHighLightFinish onFinish) {
        new GetUserHighLightsRequest(pk, onFinish).execute();
    }

    public void GetReelsTray(OnGetUsersFinish onFinish) {
        new GetReelsTrayRequest(onFinish).execute();
    }

    public void GetFollowers(String pk, String maxId, OnGetUsersFinish onFinish) {
        new GetUserFollowerRequest(pk, maxId, onFinish).execute();
    }

    public void GetFollowing(String pk, String maxId, OnGetUsersFinish onFinish) {
        new GetUserFollowingRequest(pk, maxId, onFinish).execute();
    }

    public void Follow(String userPk, OnActionFinish onFinish) {
        new ActionRequest(String.format("friendships/create/%s/", userPk), new FormBody.Builder().add("user_id", userPk).build(), onFinish).execute();
    }

    public void Like(String mediaPk, OnActionFinish onFinish) {
        new ActionRequest(String.format("media/%s/like/", mediaPk), new FormBody.Builder().add("media_id", mediaPk).build(), onFinish).execute();
    }

    public void Comment(String mediaPk, String text, OnActionFinish onFinish) {
        new ActionRequest(String.format("media/%s/comment/", mediaPk), new FormBody.Builder().add("comment_text", text).build(), onFinish).execute();
    }
}
