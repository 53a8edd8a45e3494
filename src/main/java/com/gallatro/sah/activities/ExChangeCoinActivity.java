package com.gallatro.sah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseActivity;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.onclicks.OnUserClick;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.listeners.ExchangeUserInfoListener;
import app.order.UserSearchDialog;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Exchanges general and follow coins into each other, and sends coins to another user found by
 * username (UserSearchDialog in transfer mode, then the user's info).
 */
public class ExChangeCoinActivity extends BaseActivity implements OnUserClick {
    // The receiver of a transfer, once looked up.
    private InstagramUser target;
    private EditText count_et;
    private RadioButton follow_rb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_coin);
        count_et = findViewById(R.id.count_et);
        follow_rb = findViewById(R.id.follow_rb);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.exchange_bt).setOnClickListener(v -> send(false));
        findViewById(R.id.transfer_bt).setOnClickListener(v -> send(true));
        findViewById(R.id.search_bt).setOnClickListener(v -> {
            String username = ((EditText) findViewById(R.id.username_et)).getText().toString().trim();
            if (username.length() < 3) {
                Toast(getString(R.string.enter_username_completly));
            } else {
                new UserSearchDialog(true, this, username).show(getSupportFragmentManager(), "");
            }
        });
        showCoins(DB.init().getAccount());
    }

    private void showCoins(Account account) {
        ((AppCompatTextView) findViewById(R.id.general_coin_tv)).setText(getString(R.string.general_coin) + ": " + account.getGeneral_coin());
        ((AppCompatTextView) findViewById(R.id.follow_coin_tv)).setText(getString(R.string.follow_coin) + ": " + account.getFollow_coin());
    }

    @Override
    public void onClick(InstagramUser user) {
        instagramApi.GetUsernameInfo(user.getUsername(), new ExchangeUserInfoListener(this));
    }

    public void showUserInfo(InstagramUserResult result) {
        target = result.getUser();
        findViewById(R.id.user_lyt).setVisibility(View.VISIBLE);
        ((AppCompatTextView) findViewById(R.id.user_tv)).setText(target.getUsername());
        Glide.with(this).load(target.getProfile_pic_url()).into((ImageView) findViewById(R.id.profile_iv));
    }

    // Exchanges the chosen coins into the other kind, or sends them to the looked-up user.
    private void send(boolean transfer) {
        int count = AppUtils.getInt(count_et);
        String type = follow_rb.isChecked() ? "follow" : "general";
        Account account = DB.init().getAccount();
        if (count <= 0) {
            Toast(getString(R.string.coins_enter_count));
        } else if (count > (type.equals("follow") ? account.getFollow_coin() : account.getGeneral_coin())) {
            Toast(getString(R.string.not_enough_coin));
        } else if (transfer && target == null) {
            Toast(getString(R.string.coins_choose_user));
        } else {
            JsonObject params = AppUtils.createParams();
            params.addProperty("count", count);
            RetrofitApi api = RetrofitService.getRetrofit().create(RetrofitApi.class);
            Call<OrderResult> call;
            if (transfer) {
                params.addProperty("to_pk", target.getPk());
                params.addProperty("type", type);
                call = api.transferCoin(appData.getToken(), params);
            } else {
                params.addProperty("from", type);
                call = api.exchangeCoin(appData.getToken(), params);
            }
            ShowProgress();
            call.enqueue(new Callback<OrderResult>() {
                @Override
                public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
                    HideProgress();
                    if (response.body() != null && response.body().getMessage().equals("success")) {
                        DB.init().updateCoins(response.body().getUser());
                        showCoins(response.body().getUser());
                        getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
                        count_et.setText("");
                        Toast(getString(R.string.coins_done));
                    } else {
                        Toast(response.body() != null ? response.body().getMessage() : getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<OrderResult> call, Throwable t) {
                    HideProgress();
                    Toast(getString(R.string.server_error));
                }
            });
        }
    }
}
