package com.gallatro.sah.pages;

public class ShopPage$1 {
    public final ShopPage this$0;

    public ShopPage$1(ShopPage this$0) {
        this.this$0 = this$0;
    }
}
