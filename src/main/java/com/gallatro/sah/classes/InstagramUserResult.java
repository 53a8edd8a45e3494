/*
 * Pairs a Result with one user; the one-argument constructor leaves user null, so getUser() then
 * returns null.
 */
package com.gallatro.sah.classes;

public class InstagramUserResult {
    private final Result result;
    private InstagramUser user;

    public InstagramUserResult(Result result) {
        this.result = result;
    }

    public InstagramUserResult(Result result, InstagramUser user) {
        this.result = result;
        this.user = user;
    }

    public Result getResult() {
        return result;
    }

    public InstagramUser getUser() {
        return user;
    }
}
