package com.gallatro.sah.activities;

import com.gallatro.sah.loader.BaseActivity;

public class FreeCoinActivity extends BaseActivity {
}
