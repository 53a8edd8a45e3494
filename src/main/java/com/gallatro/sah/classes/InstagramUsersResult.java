/*
 * Pairs a Result with one page of users and its nextMaxId; the one-argument constructor leaves
 * both null, so both getters then return null.
 */
package com.gallatro.sah.classes;

import java.util.List;

public class InstagramUsersResult {
    private final Result result;
    private List<InstagramUser> users;
    private String nextMaxId;

    public InstagramUsersResult(Result result) {
        this.result = result;
    }

    public InstagramUsersResult(Result result, List<InstagramUser> users, String nextMaxId) {
        this.result = result;
        this.users = users;
        this.nextMaxId = nextMaxId;
    }

    public Result getResult() {
        return result;
    }

    public List<InstagramUser> getUsers() {
        return users;
    }

    public String getNextMaxId() {
        return nextMaxId;
    }
}
