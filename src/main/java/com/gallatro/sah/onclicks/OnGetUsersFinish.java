package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.InstagramUsersResult;

public interface OnGetUsersFinish {
    void onFinish(InstagramUsersResult result);
}
