package com.gallatro.sah.pages;

public class GetOrderPage$1 {
    public final GetOrderPage this$0;

    public GetOrderPage$1(GetOrderPage this$0) {
        this.this$0 = this$0;
    }
}
