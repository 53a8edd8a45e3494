package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.Result;

public interface OnActionFinish {
    void onFinish(Result result);
}
