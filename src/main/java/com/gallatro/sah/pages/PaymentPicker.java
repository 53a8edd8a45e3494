package com.gallatro.sah.pages;

/**
 * Holds the shop page for the payment options' PaymentSelectListener.
 */
public class PaymentPicker {
    public final ShopPage page;

    public PaymentPicker(ShopPage page) {
        this.page = page;
    }
}
