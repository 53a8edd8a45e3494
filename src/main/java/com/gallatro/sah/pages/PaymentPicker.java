package com.gallatro.sah.pages;

/**
 * Holds the shop page for the payment options' PaymentSelectListener.
 */
public class ShopPage$4 {
    public final ShopPage this$0;

    public ShopPage$4(ShopPage this$0) {
        this.this$0 = this$0;
    }
}
