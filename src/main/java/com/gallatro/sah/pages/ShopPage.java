/*
 * Shows coin product sections fetched from the service, lets the user choose a payment, and buys a
 * product in steps. A row tap goes to picker, which asks for confirmation; onClick then starts the
 * market purchase with a ShopItemCallback; buy sends the purchase token to the service, and
 * ShopCallback hears the reply. The product and payment fields carry state between those steps, so
 * onClick must run before buy, and buy uses whichever payment is selected at that moment.
 */
package com.gallatro.sah.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.ProductTypeAdapter;
import com.gallatro.sah.classes.Product;
import com.gallatro.sah.classes.ProductType;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.BaseFragment;
import com.gallatro.sah.onclicks.OnProductClick;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.shop.items.Payment;
import app.ui.handlers.PaymentSelectListener;
import app.ui.handlers.ShopCallback;
import app.ui.handlers.ShopItemCallback;
import app.util.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.billing.Billing;

/**
 * The coin shop: product sections from the service, a payment option, and the purchase through the
 * market's billing; only a paid purchase is sent to the service, which credits the coins.
 */
public class ShopPage extends BaseFragment implements OnProductClick, Callback<List<ProductType>> {
    /**
     * The selected payment; it is set only through setPayment and read by the confirmation sheet
     * and by buy for its market.
     */
    public Payment payment;
    // The product being bought.
    public Product product;
    // Asks before a picked product is bought (the rows' OnProductClick).
    public final ProductPickListener picker = new ProductPickListener(this);
    private RecyclerView recyclerView;
    private AppCompatTextView payment_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_shop, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        payment_tv = view.findViewById(R.id.payment_tv);
        // One holder is shared by all three payment buttons, and each listener is paired with its
        // own Payment.
        PaymentPicker payments = new PaymentPicker(this);
        Payment bazzar = new Payment(AppData.Bazzar, getString(R.string.coins_bazzar));
        view.findViewById(R.id.bazzar_bt).setOnClickListener(new PaymentSelectListener(payments, bazzar));
        view.findViewById(R.id.myket_bt).setOnClickListener(new PaymentSelectListener(payments, new Payment(AppData.Myket, getString(R.string.coins_myket))));
        view.findViewById(R.id.zarinpal_bt).setOnClickListener(new PaymentSelectListener(payments, new Payment(AppData.ZarinPal, getString(R.string.coins_zarinpal))));
        // Must come after payment_tv is found, since setPayment writes to it; the first button's
        // payment becomes the default.
        setPayment(bazzar);
        RetrofitService.getRetrofit().create(RetrofitApi.class).getProducts(appData.getToken(), AppUtils.createParams()).enqueue(this);
        return view;
    }

    @Override
    public void onResponse(Call<List<ProductType>> call, Response<List<ProductType>> response) {
        // The reply can arrive after the view is gone, and then nothing is touched.
        if (getView() == null) return;
        if (response.body() != null) {
            // Rows get picker rather than this page, so a tap asks first instead of buying at
            // once.
            recyclerView.setAdapter(new ProductTypeAdapter(response.body(), picker));
        } else {
            Toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Call<List<ProductType>> call, Throwable t) {
        if (getView() != null) Toast(getString(R.string.server_error));
    }

    // Buys the product through the chosen market's billing; ShopItemCallback hears the outcome.
    @Override
    public void onClick(Product product) {
        this.product = product;
        // The callback gets picker, not the page; product is stored first because buy reads it
        // later.
        Billing.purchase(getActivity(), product.getId(), new ShopItemCallback(picker));
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
        payment_tv.setText(payment.getTitle());
    }

    // Sends a paid purchase to the service; ShopCallback hears the answer.
    public void buy(String purchaseToken) {
        ShowProgress();
        JsonObject params = AppUtils.createParams();
        params.addProperty("product_id", product.getId());
        // Uses the payment selected now, which may differ from the one named when the product was
        // confirmed.
        params.addProperty("market", payment.getMarket());
        params.addProperty("purchase_token", purchaseToken);
        RetrofitService.getRetrofit().create(RetrofitApi.class).buyProduct(appData.getToken(), params).enqueue(new ShopCallback(this));
    }
}
