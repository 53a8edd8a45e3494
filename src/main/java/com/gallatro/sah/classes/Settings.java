package com.gallatro.sah.classes;

/**
 * Prices and texts the service sends; kept in AppData.
 */
public class Settings {
    private int special_order_percent;
    private int percent_follow;
    private int min_follow;
    private int percent_like;
    private int min_like;
    private int percent_comment;
    private int min_comment;
    private String policy_txt;
    private String telegram_support;

    public int getSpecial_order_percent() {
        return special_order_percent;
    }

    public int getPercent_follow() {
        return percent_follow;
    }

    public int getMin_follow() {
        return min_follow;
    }

    public int getPercent_like() {
        return percent_like;
    }

    public int getMin_like() {
        return min_like;
    }

    public int getPercent_comment() {
        return percent_comment;
    }

    public int getMin_comment() {
        return min_comment;
    }

    public String getPolicy_txt() {
        return policy_txt;
    }

    public String getTelegram_support() {
        return telegram_support;
    }
}
