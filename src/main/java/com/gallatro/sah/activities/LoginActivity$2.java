package com.gallatro.sah.activities;

public class LoginActivity$2 {
    public final LoginActivity this$0;

    public LoginActivity$2(LoginActivity this$0) {
        this.this$0 = this$0;
    }
}
