package com.gallatro.sah.connections;

import com.gallatro.sah.classes.BestUsers;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.classes.Payment;
import com.gallatro.sah.classes.ProductType;
import com.gallatro.sah.classes.Settings;
import com.gallatro.sah.classes.SubmitOrderModel;
import com.gallatro.sah.classes.UserInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The coin and order service. Every call sends the account's token and a JSON body that starts
 * from AppUtils.createParams().
 */
public interface RetrofitApi {
    // body: pk, image_url, username, order_value, order_link, order_type, order_count, start_count, is_special
    @POST("order/set")
    Call<OrderResult> setOrder(@Header("token") String token, @Body JsonObject body);

    @POST("order/self")
    Call<SubmitOrderModel> getSelfOrder(@Header("token") String token, @Body JsonObject body);

    @POST("payment/report")
    Call<List<Payment>> getPaymentReport(@Header("token") String token, @Body JsonObject body);

    // body: version (the app's version code)
    @POST("user/info")
    Call<UserInfo> getSelfInfo(@Header("token") String token, @Body JsonObject body);

    @POST("splash")
    Call<Settings> getSplashData(@Header("token") String token, @Body JsonObject body);

    // body: pk, username, cookie; the answer's user carries the new token
    @POST("user/login")
    Call<OrderResult> login(@Header("token") String token, @Body JsonObject body);

    // body: order_type; the orders of others still open for that type
    @POST("order/get")
    Call<List<Order>> getOrders(@Header("token") String token, @Body JsonObject body);

    // body: order_id, order_type, data (AppData.getData), pn (AppData.getPn)
    @POST("order/do")
    Call<OrderResult> doOrder(@Header("token") String token, @Body JsonObject body);

    @POST("shop/products")
    Call<List<ProductType>> getProducts(@Header("token") String token, @Body JsonObject body);

    // body: product_id, market, purchase_token
    @POST("shop/buy")
    Call<OrderResult> buyProduct(@Header("token") String token, @Body JsonObject body);

    // body: from ("general" or "follow"), count
    @POST("coin/exchange")
    Call<OrderResult> exchangeCoin(@Header("token") String token, @Body JsonObject body);

    // body: to_pk, type ("general" or "follow"), count
    @POST("coin/transfer")
    Call<OrderResult> transferCoin(@Header("token") String token, @Body JsonObject body);

    // body: order_type
    @POST("user/best")
    Call<BestUsers> getBestUsers(@Header("token") String token, @Body JsonObject body);

    // body: coin (the prize the wheel stopped on)
    @POST("gift/wheel")
    Call<OrderResult> getWheelPrize(@Header("token") String token, @Body JsonObject body);
}
