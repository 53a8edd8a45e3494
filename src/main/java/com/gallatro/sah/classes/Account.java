/*
 * Plain holder with private fields and accessors, all keeping snake_case names. The coin balances,
 * token and cookie are what the rest of the app reads and stores: ServerLoginCallback passes pk,
 * cookie and token to DB, and the whole Account to DB.updateCoins. The daily coins, gift flag and
 * today's counts have getters but no setters.
 */
package com.gallatro.sah.classes;

/**
 * A signed-in account as stored in DB and as the service sends it (coins, daily reward, gift time, today's counts).
 */
public class Account {
    private String pk;
    private String username;
    /**
     * Stored with pk and token through DB.addAccount when a login succeeds.
     */
    private String cookie;
    private int follow_coin;
    /**
     * A second balance beside follow_coin; both are plain ints with no bounds checked here.
     */
    private int general_coin;
    private String profile_pic_url;
    private String biography;
    /**
     * Profile counts are strings here, unlike the int counts of InstagramUser, so arithmetic needs
     * parsing first.
     */
    private String media_count;
    private String follower_count;
    private String following_count;
    /**
     * A string, not a boolean as in InstagramUser.
     */
    private String is_private;
    /**
     * Copied into AppData with pk when the account is chosen in AccountAdapter.
     */
    private String token;
    private String do_orders;
    private long unfollow_check;
    private int daily_follow_coin;
    private int daily_general_coin;
    /**
     * Only readable through isGift_time(); no setter exists.
     */
    private boolean gift_time;
    /**
     * Today's counts per order type, read-only through getters.
     */
    private int follow_count;
    private int like_count;
    private int comment_count;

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

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public int getFollow_coin() {
        return follow_coin;
    }

    public void setFollow_coin(int follow_coin) {
        this.follow_coin = follow_coin;
    }

    public int getGeneral_coin() {
        return general_coin;
    }

    public void setGeneral_coin(int general_coin) {
        this.general_coin = general_coin;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public String getMedia_count() {
        return media_count;
    }

    public void setMedia_count(String media_count) {
        this.media_count = media_count;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDo_orders() {
        return do_orders;
    }

    public void setDo_orders(String do_orders) {
        this.do_orders = do_orders;
    }

    public long getUnfollow_check() {
        return unfollow_check;
    }

    public void setUnfollow_check(long unfollow_check) {
        this.unfollow_check = unfollow_check;
    }

    public int getDaily_follow_coin() {
        return daily_follow_coin;
    }

    public int getDaily_general_coin() {
        return daily_general_coin;
    }

    public boolean isGift_time() {
        return gift_time;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getComment_count() {
        return comment_count;
    }
}
