package com.gallatro.sah.classes;

/**
 * A coin pack in the shop; type is follow or general.
 */
public class Product {
    private String id;
    private String title;
    private String type;
    private int coin;
    private int price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getCoin() {
        return coin;
    }

    public int getPrice() {
        return price;
    }
}
