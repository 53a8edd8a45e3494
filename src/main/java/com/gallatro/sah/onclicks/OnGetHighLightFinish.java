package com.gallatro.sah.onclicks;

public interface OnGetHighLightFinish {
    void onFinish(int count);
}
