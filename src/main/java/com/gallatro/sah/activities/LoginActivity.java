package com.gallatro.sah.activities;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.loader.BaseActivity;

public class LoginActivity extends BaseActivity {
    public void loginServer(InstagramUser user) {
    }
}
