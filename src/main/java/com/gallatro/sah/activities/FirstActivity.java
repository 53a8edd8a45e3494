package com.gallatro.sah.activities;

import android.os.Bundle;
import android.widget.CheckBox;

import com.gallatro.sah.classes.Settings;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseActivity;
import com.socialmediafaraz.speed.R;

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
                .enqueue(new SplashCallback(this));
    }

}
