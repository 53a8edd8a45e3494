package com.gallatro.sah.classes;

/**
 * The service's answer to a call that changes coins.
 */
public class OrderResult {
    private String message;
    private Account user;

    public String getMessage() {
        return message;
    }

    public Account getUser() {
        return user;
    }
}
