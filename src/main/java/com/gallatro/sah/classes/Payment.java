/*
 * Read-only purchase record: price and coin are ints, while date, time, type, market_type and
 * order_id are strings kept as given.
 */
package com.gallatro.sah.classes;

/**
 * A coin purchase in the transactions list.
 */
public class Payment {
    private int price;
    private String date;
    private String time;
    private String type;
    private String market_type;
    private int coin;
    private String order_id;

    public int getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getMarket_type() {
        return market_type;
    }

    public int getCoin() {
        return coin;
    }

    public String getOrder_id() {
        return order_id;
    }
}
