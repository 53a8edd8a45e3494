package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.InstagramUser;

public interface OnUserClick {
    void onClick(InstagramUser user);
}
