package com.gallatro.sah.activities;

import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.loader.BaseActivity;

public class ExChangeCoinActivity extends BaseActivity {
    public void showUserInfo(InstagramUserResult result) {
    }
}
