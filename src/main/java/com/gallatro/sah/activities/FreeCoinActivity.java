package com.gallatro.sah.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.BestUserAdapter;
import com.gallatro.sah.classes.BestUsers;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseActivity;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Free coins: today's best users of each order type and the bonus each place wins.
 */
public class FreeCoinActivity extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_coin);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.follow_bt).setOnClickListener(v -> getBestUsers("follow"));
        findViewById(R.id.like_bt).setOnClickListener(v -> getBestUsers("like"));
        findViewById(R.id.comment_bt).setOnClickListener(v -> getBestUsers("comment"));
        getBestUsers("follow");
    }

    private void getBestUsers(final String type) {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        JsonObject params = AppUtils.createParams();
        params.addProperty("order_type", type);
        RetrofitService.getRetrofit().create(RetrofitApi.class).getBestUsers(appData.getToken(), params).enqueue(new Callback<BestUsers>() {
            @Override
            public void onResponse(Call<BestUsers> call, Response<BestUsers> response) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                if (response.body() != null) {
                    recyclerView.setAdapter(new BestUserAdapter(response.body().getUsers(), response.body().getBonus(), type));
                } else {
                    Toast(getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<BestUsers> call, Throwable t) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                Toast(getString(R.string.server_error));
            }
        });
    }
}
