/*
 * Read-only record of one order, with every field a string except the special flag, so numbers
 * such as counts must be parsed by whoever reads them. It has getters only, so its values come
 * from a parsed answer.
 */
package com.gallatro.sah.classes;

/**
 * An order as the service lists it, both one's own and one to be done.
 */
public class Order {
    private String id;
    /**
     * A second identifier beside id; the two are kept apart and neither is derived from the other
     * here.
     */
    private String order_id;
    private String pk;
    private String username;
    private String image_url;
    private String order_type;
    private String order_link;
    private String order_value;
    private String order_count;
    private String order_receive;
    private boolean special;
    private String status;
    /**
     * Date and time arrive as separate strings and are not combined here.
     */
    private String date;
    private String time;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_link() {
        return order_link;
    }

    public String getOrder_value() {
        return order_value;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_receive() {
        return order_receive;
    }

    public boolean isSpecial() {
        return special;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
