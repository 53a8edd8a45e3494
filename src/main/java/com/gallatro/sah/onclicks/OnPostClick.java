package com.gallatro.sah.onclicks;

public interface OnPostClick {
    void onClick(int position);
}
