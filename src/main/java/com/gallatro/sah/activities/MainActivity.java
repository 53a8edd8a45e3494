package com.gallatro.sah.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.loader.BaseActivity;
import com.gallatro.sah.onclicks.OnUserClick;

public class MainActivity extends BaseActivity implements OnUserClick {
    public void showShop() {
    }

    public void submitPostLink(AppCompatEditText linkInput, View button) {
    }

    @Override
    public void onClick(InstagramUser user) {
    }
}
