package com.gallatro.sah.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gallatro.sah.loader.BaseActivity;
import com.socialmediafaraz.speed.R;

import app.listeners.TelegramSupportClickListener;

import java.util.Locale;

/**
 * Frequently asked questions, and the support chat on Telegram.
 */
public class FrequentlyQuestionsActivity extends BaseActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        Locale locale = new Locale(appData.getLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.telegram_bt).setOnClickListener(new TelegramSupportClickListener(this));
    }
}
