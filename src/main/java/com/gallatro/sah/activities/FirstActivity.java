package com.gallatro.sah.activities;

import com.gallatro.sah.classes.Settings;
import com.gallatro.sah.loader.BaseActivity;

public class FirstActivity extends BaseActivity {
    public Settings settings;

    public void getSplashData() {
    }
}
