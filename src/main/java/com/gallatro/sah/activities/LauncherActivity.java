package com.gallatro.sah.activities;

import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.loader.BaseActivity;

public class LauncherActivity extends BaseActivity {
    public void getSelfInfo() {
    }

    public void handleUserInfoResult(InstagramUserResult result) {
    }
}
