package com.gallatro.sah.pages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseFragment;
import com.gallatro.sah.loader.DB;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.order.AntiBlockDialog;
import app.ui.handlers.BlankClickListener;
import app.ui.handlers.ExitAccountClickListener;
import app.ui.handlers.GetOrderEmptyListener;
import app.ui.handlers.GetOrderIgnoreListener;
import app.ui.handlers.GetOrderNoopListener;
import app.ui.handlers.LogoutAndExitClickListener;
import app.ui.handlers.LogoutClickListener;
import app.ui.handlers.SignOutClickListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Earns coins by doing other users' orders: shows one open order of the chosen type, does it on
 * Instagram for the signed-in account, reports it to the service and, after the anti-block
 * interval, shows the next one.
 */
public class GetOrderPage extends BaseFragment implements Callback<List<Order>> {
    // The code of the last account problem shown (read by the dialog's ignore listeners).
    public static int state;
    public View image_iv;
    public View anim_iv;
    public View do_bt;
    public String type = "follow";
    public Order order;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Orders skipped with "next" in this visit.
    private final List<String> skipped = new ArrayList<>();
    private AppCompatTextView username_tv;
    private View empty_lyt;
    // Only the answer to the latest request counts (the type may change meanwhile).
    private Call<List<Order>> orderCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_get_order, container, false);
        image_iv = view.findViewById(R.id.image_iv);
        anim_iv = view.findViewById(R.id.anim_iv);
        do_bt = view.findViewById(R.id.do_bt);
        username_tv = view.findViewById(R.id.username_tv);
        empty_lyt = view.findViewById(R.id.empty_lyt);
        view.findViewById(R.id.follow_bt).setOnClickListener(v -> setType("follow"));
        view.findViewById(R.id.like_bt).setOnClickListener(v -> setType("like"));
        view.findViewById(R.id.comment_bt).setOnClickListener(v -> setType("comment"));
        do_bt.setOnClickListener(v -> doOrder());
        view.findViewById(R.id.next_bt).setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            if (order != null) skipped.add(order.getOrder_id());
            getOrder();
        });
        view.findViewById(R.id.anti_block_bt).setOnClickListener(v -> new AntiBlockDialog(
                v1 -> Toast(getString(R.string.coins_anti_block_on) + " " + appData.getInterval()),
                BlankClickListener.instance).show(getChildFragmentManager(), ""));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getOrder();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void setType(String type) {
        this.type = type;
        handler.removeCallbacksAndMessages(null);
        getOrder();
    }

    public void getOrder() {
        order = null;
        do_bt.setEnabled(false);
        empty_lyt.setVisibility(View.GONE);
        image_iv.setVisibility(View.INVISIBLE);
        anim_iv.setVisibility(View.VISIBLE);
        anim_iv.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bg_animation_scan));
        username_tv.setText("");
        JsonObject params = AppUtils.createParams();
        params.addProperty("order_type", type);
        orderCall = RetrofitService.getRetrofit().create(RetrofitApi.class).getOrders(appData.getToken(), params);
        orderCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<Order>> call, Response<List<Order>> response) {
        if (getView() == null || call != orderCall) return;
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        // Orders this account already did stay in its do_orders list; when the service offers
        // none at all, that list has nothing left to guard and is emptied.
        if (response.body().isEmpty()) DB.init().clearDoOrder();
        List<String> done = Arrays.asList(new Gson().fromJson(DB.init().getAccount().getDo_orders(), String[].class));
        for (Order o : response.body()) {
            if (!done.contains(o.getOrder_id()) && !skipped.contains(o.getOrder_id())) {
                show(o);
                return;
            }
        }
        anim_iv.clearAnimation();
        anim_iv.setVisibility(View.GONE);
        empty_lyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<List<Order>> call, Throwable t) {
        if (getView() == null || call != orderCall) return;
        Toast(getString(R.string.server_error));
        anim_iv.clearAnimation();
        anim_iv.setVisibility(View.GONE);
        empty_lyt.setVisibility(View.VISIBLE);
    }

    private void show(Order o) {
        order = o;
        username_tv.setText(o.getUsername());
        do_bt.setEnabled(true);
        Glide.with(this).load(o.getImage_url()).listener(new OrderActionListener(this)).into((ImageView) image_iv);
    }

    // Does the order on Instagram; OrderActionListener hears the outcome.
    private void doOrder() {
        if (order == null) return;
        do_bt.setEnabled(false);
        image_iv.setVisibility(View.INVISIBLE);
        anim_iv.setVisibility(View.VISIBLE);
        OrderActionListener onFinish = new OrderActionListener(this);
        if (type.equals("follow")) {
            instagramApi.Follow(order.getPk(), onFinish);
        } else if (type.equals("like")) {
            instagramApi.Like(order.getPk(), onFinish);
        } else {
            // A comment order carries its texts joined with "-"; one of them is posted.
            String[] texts = order.getOrder_value().split("-");
            instagramApi.Comment(order.getPk(), texts[new Random().nextInt(texts.length)], onFinish);
        }
    }

    public void update(Result result, Order order, String type) {
        if (getView() == null) return;
        if (result.getStatus().equals("ok")) {
            // The report is signed for this order (AppData.getData / getPn); DoOrderCallback credits
            // the coins and schedules the next order.
            JsonObject params = AppUtils.createParams();
            params.addProperty("order_id", order.getOrder_id());
            params.addProperty("order_type", type);
            params.addProperty("data", appData.getData(type, order));
            params.addProperty("pn", appData.getPn(type, order));
            RetrofitService.getRetrofit().create(RetrofitApi.class).doOrder(appData.getToken(), params).enqueue(new DoOrderCallback(this, order));
        } else if (result.getCode() == 403 || result.getMessage().endsWith("_required")) {
            showProblem(result);
        } else {
            // This order can't be done (e.g. it is gone on Instagram): skip to the next.
            Toast(result.getMessage());
            skipped.add(order.getOrder_id());
            if (this.order == order) getOrder();
        }
    }

    // An account problem: offer logging this account out, or ignoring it.
    private void showProblem(Result result) {
        state = result.getCode();
        View.OnClickListener logout;
        View.OnClickListener ignore;
        int text;
        if (result.getMessage().equals("login_required")) {
            logout = new LogoutClickListener(this);
            ignore = GetOrderIgnoreListener.instance;
            text = R.string.coins_problem_login;
        } else if (result.getMessage().equals("challenge_required") || result.getMessage().equals("checkpoint_required")) {
            logout = new SignOutClickListener(this);
            ignore = GetOrderNoopListener.instance;
            text = R.string.coins_problem_challenge;
        } else if (result.getMessage().equals("feedback_required")) {
            logout = new ExitAccountClickListener(this);
            ignore = GetOrderEmptyListener.instance;
            text = R.string.coins_problem_blocked;
        } else {
            logout = new LogoutAndExitClickListener(this);
            ignore = GetOrderIgnoreListener.instance;
            text = R.string.coins_problem_account;
        }
        do_bt.setEnabled(true);
        BaseDialog(getString(R.string.coins_account_problem), getString(R.string.coins_logout), getString(R.string.coins_ignore), getString(text), logout, ignore);
    }
}
