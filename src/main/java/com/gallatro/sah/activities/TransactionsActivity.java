package com.gallatro.sah.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.PaymentAdapter;
import com.gallatro.sah.classes.Payment;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseActivity;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.listeners.CloseTransactionsClickListener;
import app.util.AppUtils;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's payment history, with a retry button shown after a network failure.
 */
public class TransactionsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ImageView refresh_bt;

    private void getPayments() {
        // The refresh button is hidden while loading. Only onFailure shows it again, so a
        // successful or error response leaves it hidden.
        findViewById(R.id.refresh_bt).setVisibility(View.GONE);
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        final JsonObject param = AppUtils.createParams();
        final RetrofitApi retrofitService = RetrofitService.getRetrofit().create(RetrofitApi.class);
        retrofitService.getPaymentReport(appData.getToken(), param).enqueue(new Callback<List<Payment>>() {

            @Override
            public void onResponse(Call<List<Payment>> call, Response<List<Payment>> response) {

                findViewById(R.id.progressBar).setVisibility(View.GONE);
                if (response.body() != null & response.isSuccessful()) {
                    recyclerView.setAdapter(new PaymentAdapter(response.body()));
                } else {
                    Toast(getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<List<Payment>> call, Throwable t) {
                Toast(getString(R.string.server_error));
                // Uses the fields assigned in onCreate, which must be set before the first
                // getPayments call.
                progressBar.setVisibility(View.GONE);
                refresh_bt.setVisibility(View.VISIBLE);
            }

        });
    }


    private Context updateBaseContextLocale(Context context) {
        String language = appData.getLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return updateResourcesLocale(context, locale);

        return updateResourcesLocaleLegacy(context, locale);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        findViewById(R.id.back_iv).setOnClickListener(new CloseTransactionsClickListener(this));
        // These fields must be assigned before getPayments runs, because its callbacks use
        // recyclerView, progressBar and refresh_bt.
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        refresh_bt = findViewById(R.id.refresh_bt);
        refresh_bt.setOnClickListener(view -> {
            getPayments();
        });
        getPayments();
    }
}
