package com.gallatro.sah.activities;

import android.os.Bundle;

import com.gallatro.sah.loader.BaseActivity;
import com.socialmediafaraz.speed.R;

import app.listeners.TelegramSupportClickListener;

/**
 * Frequently asked questions, and the support chat on Telegram.
 */
public class FrequentlyQuestionsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.telegram_bt).setOnClickListener(new TelegramSupportClickListener(this));
    }
}
