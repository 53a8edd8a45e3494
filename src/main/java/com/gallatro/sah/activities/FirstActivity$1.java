package com.gallatro.sah.activities;

public class FirstActivity$1 {
    public final FirstActivity this$0;

    public FirstActivity$1(FirstActivity this$0) {
        this.this$0 = this$0;
    }
}
