package com.gallatro.sah.classes;

/**
 * The outcome of a request: status "ok" or "fail", a message and the HTTP-like code.
 */
public class Result {
    private final String status;
    private final String message;
    private final int code;

    public Result(String status, String message, int code) {
        this.status = status;
        this.message = message;
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
