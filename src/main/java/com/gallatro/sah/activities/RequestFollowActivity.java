package com.gallatro.sah.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.BaseActivity;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.onclicks.OnUserClick;
import com.bumptech.glide.Glide;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.NoOpThirdClickListener;
import app.listeners.FinishActivityClickListener;
import app.listeners.NoOpClickListener2;
import app.listeners.OpenShopMainListener;
import app.listeners.UserInfoCallback;
import app.listeners.UsernameEditorActionListener;
import app.listeners.UsernameSubmitClickListener;
import app.util.AppUtils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order screen for follower requests: the user picks a count between min_follow and maxPerson, and
 * the coin price is percent_follow per follower plus the special-order surcharge when that box is
 * checked.
 */
public class RequestFollowActivity extends BaseActivity implements OnUserClick {

    private Account user;
    private int max_follow = 50000;
    private int maxPerson = 0;
    private int coin_count;
    private int order_count;
    private int default_coin;
    private int percent = NONE;
    private boolean change_by_user = false;
    private MaterialCheckBox special_order_cb;
    private AppCompatEditText follow_et;
    public static final int NONE = 0;
    private AppCompatTextView coin_tv;
    private Account accountInfo;
    private AppCompatTextView follow_tv;
    private AppCompatSeekBar seekBar;
    private TextWatcher follow_watcher;

    public void showUserInfo(InstagramUserResult result) {
        HideProgress();
        if (result.getResult().getStatus().equals("ok") && result.getUser() != null) {
            // The order and init() read accountInfo, so the looked-up account is written there.
            user = accountInfo;
            user.setPk(result.getUser().getPk());
            user.setUsername(result.getUser().getUsername());
            user.setProfile_pic_url(result.getUser().getProfile_pic_url());
            user.setMedia_count(String.valueOf(result.getUser().getMedia_count()));
            user.setFollower_count(String.valueOf(result.getUser().getFollower_count()));
            user.setFollowing_count(String.valueOf(result.getUser().getFollowing_count()));
            user.setBiography(result.getUser().getBiography());
            user.setIs_private(String.valueOf(result.getUser().getIs_private()));

            CircleImageView user_image = findViewById(R.id.profile_iv);
            ((AppCompatTextView) findViewById(R.id.post_count_tv)).setText(user.getMedia_count());
            ((AppCompatTextView) findViewById(R.id.followers_tv)).setText(user.getFollower_count());
            ((AppCompatTextView) findViewById(R.id.followings_tv)).setText(user.getFollowing_count());
            ((AppCompatTextView) findViewById(R.id.username_tv)).setText(user.getUsername());
            Glide.with(this).load(user.getProfile_pic_url()).into(user_image);
        } else
            Toast(getString(R.string.instagram_server_error));

    }

    final void init() {
        // Caps the coin budget used to size the slider. A balance above 50 and below 100000
        // (max_follow * 2) is used as is. Anything else, including a low balance, falls back to
        // 100000, so the range can go past what the user can pay; the order button checks the
        // balance.
        if (accountInfo.getFollow_coin() > 50 && accountInfo.getFollow_coin() < max_follow * 2)
            default_coin = accountInfo.getFollow_coin();
        else
            default_coin = max_follow * 2;

        coin_tv = findViewById(R.id.coin_tv);
        follow_tv = findViewById(R.id.follow_tv);
        follow_et = findViewById(R.id.follow_et);
        seekBar = findViewById(R.id.seekBar);
        ((AppCompatTextView) findViewById(R.id.user_coin_tv)).setText(getString(R.string.your_coins) + " : " + accountInfo.getFollow_coin());

        special_order_cb = findViewById(R.id.special_order_cb);
        special_order_cb.setOnCheckedChangeListener((compoundButton, b) -> {
            percent = b ? appData.getSettings().getSpecial_order_percent() : NONE;
            // Rebuilding the form applies the new percent, but it also resets the count to
            // min_follow and the price to the base price plus surcharge.
            init();
        });

        findViewById(R.id.shop_button).setOnClickListener(new OpenShopMainListener(this));

        AppCompatEditText username_et = findViewById(R.id.username_et);
        username_et.setOnEditorActionListener(new UsernameEditorActionListener(this,username_et));
        findViewById(R.id.search_bt).setOnClickListener(new UsernameSubmitClickListener(this,username_et));

        CircleImageView user_image = findViewById(R.id.profile_iv);

        ((AppCompatTextView) findViewById(R.id.post_count_tv)).setText(accountInfo.getMedia_count());
        ((AppCompatTextView) findViewById(R.id.followers_tv)).setText(accountInfo.getFollower_count());
        ((AppCompatTextView) findViewById(R.id.followings_tv)).setText(accountInfo.getFollowing_count());
        ((AppCompatTextView) findViewById(R.id.username_tv)).setText(accountInfo.getUsername());
        Glide.with(this).load(accountInfo.getProfile_pic_url()).into(user_image);


        // Worked example: a budget of 2000 with percent_follow 2 gives maxPerson 1000. The slider
        // then runs 0..(1000 - min_follow), and progress i stands for min_follow + i followers.
        maxPerson = default_coin / appData.getSettings().getPercent_follow();
        seekBar.setMax(maxPerson - appData.getSettings().getMin_follow());
        coin_tv.setText(appData.getSettings().getPercent_follow() * appData.getSettings().getMin_follow() + " " + getString(R.string.coin));
        change_by_user = false;
        follow_et.setText(String.valueOf(appData.getSettings().getMin_follow()));
        follow_tv.setText(appData.getSettings().getMin_follow() + " " + getString(R.string.follower));

        ((AppCompatTextView) findViewById(R.id.min_tv)).setText(String.valueOf(appData.getSettings().getMin_follow()));
        ((AppCompatTextView) findViewById(R.id.max_tv)).setText(String.valueOf(maxPerson));

        // change_by_user is cleared before programmatic text changes so the first callback is skipped.
        // init() runs again, so the watcher it added before is removed first.
        follow_et.removeTextChangedListener(follow_watcher);
        follow_et.addTextChangedListener(follow_watcher =
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Below min_follow (or for non-numeric text) only order_count is
                        // taken from the field, and the slider and price stay as they were. The
                        // order button rejects counts under min_follow.
                        if (change_by_user) {
                            int max_progress = maxPerson - appData.getSettings().getMin_follow();
                            if (!(AppUtils.isNumeric(follow_et.getText().toString())) || AppUtils.getInt(follow_et) < appData.getSettings().getMin_follow()) {
                                order_count =  AppUtils.getInt(follow_et);
                            } else {
                                // setProgress fires onProgressChanged. That clears change_by_user
                                // and writes the same number back into the field, so the nested
                                // text callback only re-arms the flag. order_count and coin_count
                                // are set there; order_count is also taken here, for a slider that
                                // is already in place and so fires nothing.
                                order_count = AppUtils.getInt(follow_et);
                                if (AppUtils.getInt(follow_et) <= maxPerson)
                                    seekBar.setProgress(AppUtils.getInt(follow_et) - appData.getSettings().getMin_follow());
                                else {
                                    // Input above maxPerson is clamped: the slider goes to its end
                                    // and the field is rewritten to maxPerson.
                                    seekBar.setProgress(max_progress);
                                    follow_et.setText(String.valueOf(maxPerson));
                                }
                                // setText moves the cursor, so it is put back at the end for
                                // continued typing.
                                follow_et.setSelection(follow_et.getText().length());
                            }
                        } else
                            change_by_user = true;

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }
        );

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Cleared so the setText below is treated as programmatic and not parsed back as
                // typed input.
                change_by_user = false;
                follow_tv.setText(appData.getSettings().getMin_follow() + i + " " + getString(R.string.follower));
                follow_et.setText(String.valueOf(appData.getSettings().getMin_follow() + i));
                // Price is percent_follow times the count. With percent_follow 2 and 150 followers
                // that is 300 coins, and a 20 percent special order adds 60 for 360. percent *
                // follow / 100 is integer division, so the surcharge is truncated before rounding:
                // 20 percent of 1005 adds 201.
                int follow = appData.getSettings().getPercent_follow() * (appData.getSettings().getMin_follow() + i);
                if (percent != NONE)
                    follow = follow + Math.round(percent * follow / 100);
                coin_tv.setText(follow + " " + getString(R.string.coin));
                order_count = appData.getSettings().getMin_follow() + i;
                coin_count = follow;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        int value = appData.getSettings().getMin_follow() / appData.getSettings().getPercent_follow();
        seekBar.setProgress(value - appData.getSettings().getMin_follow());
        change_by_user = false;
        follow_et.setText(String.valueOf(appData.getSettings().getMin_follow()));
        // Same price formula as the slider, applied to min_follow for the initial state.
        int follow = appData.getSettings().getPercent_follow() * appData.getSettings().getMin_follow();
        if (percent != NONE)
            follow = follow + Math.round(percent * follow / 100);
        coin_tv.setText(follow + " " + getString(R.string.coin));
        order_count = appData.getSettings().getMin_follow();
        coin_count = follow;

        ((AppCompatTextView) findViewById(R.id.special_order_des_tv)).setText(getString(R.string.special_order_1) + " " + appData.getSettings().getSpecial_order_percent() + getString(R.string.special_order_2));
    }

    /**
     * Forces the app's chosen language for this screen. It sets the JVM default locale and builds
     * resources with it.
     */
    private Context updateBaseContextLocale(Context context) {
        String language = appData.getLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // API 24+ gets a new configured context; older versions change the shared Resources in
        // place and keep the same context.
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
        // Wrapped before super so every string this activity loads resolves in the app language.
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    @Override
    public void onClick(InstagramUser pageDetail) {
        ShowProgress();
        instagramApi.GetUserInfo(pageDetail.getPk(), new UserInfoCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_follow);

        findViewById(R.id.back_iv).setOnClickListener(new FinishActivityClickListener(this));

        accountInfo= DB.init().getAccount();

        Gson gson = new Gson();
        // The "user" extra is Account JSON. A missing string gives a null user, and the stored
        // account is shown unchanged.
        user = gson.fromJson(getIntent().getExtras().getString("user"), Account.class);
        if(user!=null){
            // Fields are copied one by one. An exception stops the copy and leaves accountInfo
            // partly updated without any message.
            try {
                accountInfo.setPk(user.getPk());
                accountInfo.setUsername(user.getUsername());
                accountInfo.setProfile_pic_url(user.getProfile_pic_url());
                accountInfo.setMedia_count(String.valueOf(user.getMedia_count()));
                accountInfo.setFollower_count(String.valueOf(user.getFollower_count()));
                accountInfo.setFollowing_count(String.valueOf(user.getFollowing_count()));
                accountInfo.setBiography(user.getBiography());
                accountInfo.setIs_private(user.getIs_private());
            }catch (Exception ignore){

            }
        }

        init();
        // Resets to the base price for min_follow without a surcharge. percent is still NONE at
        // creation, so this matches what init() set.
        order_count = appData.getSettings().getMin_follow();
        coin_count = appData.getSettings().getPercent_follow() * appData.getSettings().getMin_follow();



        findViewById(R.id.order_button).setOnClickListener(view -> {
            String text;

            // Checked in order: minimum count, then coin balance, then a confirmation dialog
            // before anything is sent.
            if (order_count < appData.getSettings().getMin_follow()) {
                text = " " + getString(R.string.min_order_is) + appData.getSettings().getMin_follow() + " " + getString(R.string.min_order_2);
                Toast(text);
            } else if (coin_count > accountInfo.getFollow_coin()) {
                text = getString(R.string.not_enough_coin);
                Toast(text);
            } else {
                text = getString(R.string.for_) + " " + order_count + " " + getString(R.string.follower) + " " + coin_count + " " + getString(R.string.submit_question);
                BaseDialog(getString(R.string.submit_order), getString(R.string.submit_order), getString(R.string.cancel_st), text, view1 -> {

                    ShowProgress();
                    final JsonObject param = AppUtils.createParams();
                    param.addProperty("pk", accountInfo.getPk());
                    param.addProperty("image_url", accountInfo.getProfile_pic_url());
                    param.addProperty("username", accountInfo.getUsername());
                    // Follow orders carry no value. The target is the profile link built from the
                    // username.
                    param.addProperty("order_value", "");
                    param.addProperty("order_link", "https://instagram.com/" + accountInfo.getUsername());
                    param.addProperty("order_type", "follow");
                    param.addProperty("order_count", order_count);
                    param.addProperty("start_count", accountInfo.getFollower_count());
                    // Sent as the string "true" or "false", not as a JSON boolean.
                    param.addProperty("is_special", String.valueOf(special_order_cb.isChecked()));
                    final RetrofitApi retrofitService = RetrofitService.getRetrofit().create(RetrofitApi.class);
                    retrofitService.setOrder(appData.getToken(), param).enqueue(new Callback<OrderResult>() {

                        @Override
                        public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
                            HideProgress();
                            if (response.body() != null && response.isSuccessful()) {
                                if (response.body().getMessage().equals("success")) {
                                    // Only the exact message "success" counts as placed. Any other
                                    // message is shown to the user as is.
                                    DB.init().updateCoins(response.body().getUser());
                                    accountInfo.setFollow_coin(response.body().getUser().getFollow_coin());

                                    BaseDialog(getString(R.string.submit_order), getString(R.string.understand), "", getString(R.string.submit_order_success), NoOpClickListener2.INSTANCE, null);
                                    Intent intent = new Intent("ir.update.coin");
                                    // Broadcast so other screens listening for this action refresh
                                    // their coin display.
                                    getApplicationContext().sendBroadcast(intent);
                                    init();
                                } else
                                    Toast(response.body().getMessage());
                            } else {
                                Toast(getResources().getString(R.string.server_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderResult> call, Throwable t) {
                            HideProgress();
                            Toast(getResources().getString(R.string.server_error));
                        }

                    });


                }, NoOpThirdClickListener.INSTANCE);
            }

        });



    }


}
