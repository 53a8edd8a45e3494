package com.gallatro.sah.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;

import com.gallatro.sah.classes.Settings;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseActivity;
import com.socialmediafaraz.speed.R;

import java.util.Locale;

import app.listeners.AcceptTermsListener;
import app.listeners.LanguageArabicListener;
import app.listeners.LanguageEnglishListener;
import app.listeners.LanguageFarsiListener;
import app.listeners.PolicyDialogListener;
import app.util.AppUtils;

/**
 * The welcome screen: language, terms and policy, then on to LoginActivity.
 */
public class FirstActivity extends BaseActivity {
    public Settings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        CheckBox termsBox = findViewById(R.id.terms_cb);
        findViewById(R.id.fa_bt).setOnClickListener(new LanguageFarsiListener(this));
        findViewById(R.id.ar_bt).setOnClickListener(new LanguageArabicListener(this));
        findViewById(R.id.en_bt).setOnClickListener(new LanguageEnglishListener(this));
        findViewById(R.id.policy_tv).setOnClickListener(new PolicyDialogListener(this, termsBox));
        findViewById(R.id.accept_bt).setOnClickListener(new AcceptTermsListener(this, termsBox));
        getSplashData();
    }

    public void getSplashData() {
        ShowProgress();
        RetrofitService.getRetrofit().create(RetrofitApi.class).getSplashData(appData.getToken(), AppUtils.createParams())
                .enqueue(new FirstActivity$1(this));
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
}
