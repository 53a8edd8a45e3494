package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.InstagramUserResult;

public interface OnGetUserInfoFinish {
    void onFinish(InstagramUserResult result);
}
