package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.InstagramStoryResult;

public interface OnGetStoryFinish {
    void onFinish(InstagramStoryResult result);
}
