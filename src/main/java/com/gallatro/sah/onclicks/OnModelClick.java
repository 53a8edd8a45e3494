package com.gallatro.sah.onclicks;

public interface OnModelClick {
    void onClick();
}
