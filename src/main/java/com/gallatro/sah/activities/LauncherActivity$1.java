package com.gallatro.sah.activities;

public class LauncherActivity$1 {
    public final LauncherActivity this$0;

    public LauncherActivity$1(LauncherActivity this$0) {
        this.this$0 = this$0;
    }
}
