package com.gallatro.sah.pages;

import android.view.View;

import com.gallatro.sah.classes.Result;
import com.gallatro.sah.loader.BaseFragment;

public class GetOrderPage extends BaseFragment {
    public static int state;
    public View image_iv;
    public View anim_iv;

    public void getOrder() {
    }

    public void update(Result result) {
    }
}
