package com.gallatro.sah.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gallatro.sah.adapters.ViewPagerAdapter;
import com.gallatro.sah.classes.SubmitOrderModel;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.helper.SmartTabLayout;
import com.gallatro.sah.loader.BaseActivity;
import com.gallatro.sah.pages.SubmitOrderPage;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.listeners.CloseOrdersClickListener;
import app.util.AppUtils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's own orders in three tabs: follow, like and comment.
 */
public class SubmitOrdersActivity extends BaseActivity {

    private void getOrder() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        final JsonObject param = AppUtils.createParams();
        final RetrofitApi retrofitService = RetrofitService.getRetrofit().create(RetrofitApi.class);
        retrofitService.getSelfOrder(appData.getToken(), param).enqueue(new Callback<SubmitOrderModel>() {

            @Override
            public void onResponse(Call<SubmitOrderModel> call, Response<SubmitOrderModel> response) {

                findViewById(R.id.progressBar).setVisibility(View.GONE);

                // Both conditions are always evaluated because of &. isSuccessful does not read
                // the body, so a null body just falls through to the error toast.
                if (response.body() != null & response.isSuccessful()) {
                    // Tabs are built only when comment orders are present. Otherwise the screen
                    // stays empty with no message.
                    if (response.body().getComment_orders() != null) {
                        ViewPager viewPager = findViewById(R.id.viewpager);
                        SmartTabLayout smartTabLayout = findViewById(R.id.tabLayout);
                        // Each load, including a refresh, creates a new adapter and replaces the
                        // previous one.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

                        adapter.addFrag(new SubmitOrderPage(response.body().getFollow_orders()), getString(R.string.follow));
                        adapter.addFrag(new SubmitOrderPage(response.body().getLike_orders()), getString(R.string.like));
                        adapter.addFrag(new SubmitOrderPage(response.body().getComment_orders()), getString(R.string.comment));

                        viewPager.setAdapter(adapter);



                        // With three pages this keeps the other two alive (limit 2), so switching
                        // tabs does not rebuild them.
                        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
                        smartTabLayout.setViewPager(viewPager);

                    }

                } else {
                    Toast(getString(R.string.server_error));
                }

            }

            @Override
            public void onFailure(Call<SubmitOrderModel> call, Throwable t) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                Toast(getString(R.string.server_error));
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
        setContentView(R.layout.activity_submit_orders);

        findViewById(R.id.back_iv).setOnClickListener(new CloseOrdersClickListener(this));

        findViewById(R.id.refresh_iv).setOnClickListener(view -> {
            getOrder();
        });
        getOrder();

    }
}
