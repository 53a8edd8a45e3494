package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.InstagramUserMediaResult;

public interface OnGetUserMediaFinish {
    void onFinish(InstagramUserMediaResult result);
}
