/*
 * Holds one user's profile with a getter and setter for every field, so it can be filled by
 * parsing or built in code. ServerLoginCallback hands one to DB.updateAccount after a login.
 */
package com.gallatro.sah.classes;

/**
 * An Instagram user as the private API returns it.
 */
public class InstagramUser {
    /**
     * The user's id as a string, the same type Account uses for pk.
     */
    private String pk;
    private String username;
    private String full_name;
    /**
     * Profile picture address, the same field name Account uses for its own picture.
     */
    private String profile_pic_url;
    /**
     * Counts are ints here, whereas Account keeps the same counts as strings.
     */
    private int follower_count;
    private int following_count;
    private int media_count;
    private String biography;
    /**
     * A real boolean, read through getIs_private() rather than the usual is-prefixed name.
     */
    private boolean is_private;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public int getFollowing_count() {
        return following_count;
    }

    public void setFollowing_count(int following_count) {
        this.following_count = following_count;
    }

    public int getMedia_count() {
        return media_count;
    }

    public void setMedia_count(int media_count) {
        this.media_count = media_count;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public boolean getIs_private() {
        return is_private;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }
}
