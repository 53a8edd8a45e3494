package com.gallatro.sah.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseActivity;
import com.gallatro.sah.loader.DB;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.listeners.OpenFirstActivityListener;
import app.listeners.UserInfoPostCallback;
import app.util.AppUtils;

/**
 * The app's start: a splash that sends a signed-out user to FirstActivity, and otherwise refreshes
 * the Instagram profile and asks the service for self info (SelfInfoCallback handles the answer).
 */
public class LauncherActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        if (!appData.isLogin()) {
            new OpenFirstActivityListener(this).onClick(null);
            return;
        }
        instagramApi.GetUserInfo(appData.getPk(), new UserInfoPostCallback(this));
        getSelfInfo();
    }

    public void getSelfInfo() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        findViewById(R.id.refresh_iv).setVisibility(View.GONE);
        JsonObject params = AppUtils.createParams();
        params.addProperty("version", getVersionCode());
        RetrofitService.getRetrofit().create(RetrofitApi.class).getSelfInfo(appData.getToken(), params)
                .enqueue(new SelfInfoCallback(this));
    }

    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void handleUserInfoResult(InstagramUserResult result) {
        if ("ok".equals(result.getResult().getStatus())) {
            DB.init().updateAccount(result.getUser());
        }
    }

}
