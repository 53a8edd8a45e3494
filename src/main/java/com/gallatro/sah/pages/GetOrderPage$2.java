package com.gallatro.sah.pages;

public class GetOrderPage$2 {
    public final GetOrderPage this$0;

    public GetOrderPage$2(GetOrderPage this$0) {
        this.this$0 = this$0;
    }
}
