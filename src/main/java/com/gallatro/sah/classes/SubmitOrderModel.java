package com.gallatro.sah.classes;

import java.util.List;

public class SubmitOrderModel {
    private List<Order> follow_orders;
    private List<Order> like_orders;
    private List<Order> comment_orders;

    public List<Order> getFollow_orders() {
        return follow_orders;
    }

    public List<Order> getLike_orders() {
        return like_orders;
    }

    public List<Order> getComment_orders() {
        return comment_orders;
    }
}
