package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.InstagramMediaInfoResult;

public interface OnGetMediaInfoFinish {
    void onFinish(InstagramMediaInfoResult result);
}
