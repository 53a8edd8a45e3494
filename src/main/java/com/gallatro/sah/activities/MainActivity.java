package com.gallatro.sah.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.InstagramMediaInfoResult;
import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUserMediaResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.adapters.PostAdapter;
import com.gallatro.sah.helper.wheel.LuckyWheelView;
import com.gallatro.sah.loader.BaseActivity;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.onclicks.OnUserClick;
import com.gallatro.sah.pages.GetOrderPage;
import com.gallatro.sah.pages.ShopPage;
import com.google.gson.Gson;
import com.socialmediafaraz.speed.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.AccountToggleListener;
import app.listeners.CloseMainClickListener;
import app.listeners.LanguageSaveListener;
import app.listeners.LogoutClickListener;
import app.listeners.LuckyWheelListener;
import app.listeners.MainActivityWheelCallback;
import app.listeners.MainUserInfoCallback;
import app.listeners.MediaInfoFinishListener;
import app.listeners.OpenExchangeCoinListener;
import app.listeners.OpenFaqListener;
import app.listeners.OpenFreeCoinListener;
import app.listeners.OpenSearchDialogListener;
import app.listeners.OpenSubmitOrdersClickListener;
import app.listeners.OpenTransactionsListener;
import app.listeners.PostFoundRunnable;
import app.listeners.RadioGroupClickListener;
import app.listeners.RadioSelectAltListener;
import app.listeners.RadioSelectListener;
import app.listeners.SearchDialogClickListener;
import app.order.AccountListDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The home screen: the account header with its coins, the account list, the menu, the account's own
 * posts and two pages, earning coins (GetOrderPage) and the shop (ShopPage).
 */
public class MainActivity extends BaseActivity implements OnUserClick {
    // The lucky wheel's prizes; the service pays only these (gift/wheel).
    public static final List<Integer> WHEEL_PRIZES = Arrays.asList(5, 10, 20, 30, 50, 100);

    private final GetOrderPage getOrderPage = new GetOrderPage();
    private final ShopPage shopPage = new ShopPage();

    // Redraws the coins when another screen has changed them.
    private final BroadcastReceiver coinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showAccount();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showAccount();
        IntentFilter filter = new IntentFilter("ir.update.coin");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(coinReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(coinReceiver, filter);

        findViewById(R.id.account_arrow_iv).setOnClickListener(new AccountToggleListener(this));
        findViewById(R.id.main_accounts_iv).setOnClickListener(v -> new AccountListDialog().show(getSupportFragmentManager(), ""));
        findViewById(R.id.main_search_user_bt).setOnClickListener(new OpenSearchDialogListener(this));
        findViewById(R.id.main_post_link_bt).setOnClickListener(new SearchDialogClickListener(this));
        findViewById(R.id.main_orders_bt).setOnClickListener(new OpenSubmitOrdersClickListener(this));
        findViewById(R.id.main_transactions_bt).setOnClickListener(new OpenTransactionsListener(this));
        findViewById(R.id.main_exchange_bt).setOnClickListener(new OpenExchangeCoinListener(this));
        findViewById(R.id.main_free_coin_bt).setOnClickListener(new OpenFreeCoinListener(this));
        findViewById(R.id.main_faq_bt).setOnClickListener(new OpenFaqListener(this));
        findViewById(R.id.main_language_bt).setOnClickListener(v -> showLanguageDialog());
        findViewById(R.id.main_logout_bt).setOnClickListener(new LogoutClickListener(this));
        findViewById(R.id.main_close_bt).setOnClickListener(new CloseMainClickListener(this));
        findViewById(R.id.main_get_order_tab).setOnClickListener(v -> showPage(getOrderPage));
        findViewById(R.id.main_shop_tab).setOnClickListener(v -> showShop());

        if (getIntent().getBooleanExtra("shop", false))
            showShop();
        else
            showPage(getOrderPage);
        if (getIntent().getBooleanExtra("is_gift_time", false))
            showLuckyWheel();

        instagramApi.GetUserInfo(appData.getPk(), new MainUserInfoCallback(this));
        instagramApi.GetUserMedia(appData.getPk(), "", result -> runOnUiThread(() -> showPosts(result)));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(coinReceiver);
        super.onDestroy();
    }

    public void showAccount() {
        Account account = DB.init().getAccount();
        ((AppCompatTextView) findViewById(R.id.main_username_tv)).setText(account.getUsername());
        ((AppCompatTextView) findViewById(R.id.main_follow_coin_tv)).setText(getString(R.string.follow_coin) + ": " + account.getFollow_coin());
        ((AppCompatTextView) findViewById(R.id.main_general_coin_tv)).setText(getString(R.string.general_coin) + ": " + account.getGeneral_coin());
        Glide.with(this).load(account.getProfile_pic_url()).into((CircleImageView) findViewById(R.id.main_profile_iv));
    }

    private void showPosts(InstagramUserMediaResult result) {
        if (!result.getResult().getStatus().equals("ok") || result.getMedias() == null)
            return;
        // A post of the account opens the same post dialog as a post found by its link.
        ((RecyclerView) findViewById(R.id.main_posts_rv)).setAdapter(new PostAdapter(result.getMedias(), position ->
                new PostFoundRunnable(this, new InstagramMediaInfoResult(new Result("ok", "", 200), result.getMedias().get(position))).run()));
    }

    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_page_container, page).commit();
    }

    public void showShop() {
        showPage(shopPage);
    }

    private void showLanguageDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.language_dialog);
        RadioButton fa = dialog.findViewById(R.id.fa_rb);
        RadioButton ar = dialog.findViewById(R.id.ar_rb);
        RadioButton en = dialog.findViewById(R.id.en_rb);
        fa.setChecked(appData.getLanguage().equals("fa"));
        ar.setChecked(appData.getLanguage().equals("ar"));
        en.setChecked(appData.getLanguage().equals("en"));
        fa.setOnClickListener(new RadioGroupClickListener(fa, ar, en));
        ar.setOnClickListener(new RadioSelectListener(ar, fa, en));
        en.setOnClickListener(new RadioSelectAltListener(en, fa, ar));
        dialog.findViewById(R.id.save_bt).setOnClickListener(new LanguageSaveListener(this, fa, ar, en, dialog));
        dialog.show();
    }

    private void showLuckyWheel() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lucky_wheel_dialog);
        dialog.setCancelable(false);
        LuckyWheelView wheel = dialog.findViewById(R.id.wheel_view);
        wheel.setItems(WHEEL_PRIZES);
        wheel.setWheelListener(new LuckyWheelListener(this, WHEEL_PRIZES, dialog));
        wheel.setSpinListener(new MainActivityWheelCallback(this));
        dialog.findViewById(R.id.spin_bt).setOnClickListener(v -> {
            v.setEnabled(false);
            wheel.spinTo(new Random().nextInt(WHEEL_PRIZES.size()));
        });
        dialog.show();
    }

    public void submitPostLink(AppCompatEditText linkInput, View button) {
        String link = linkInput.getText().toString().trim();
        if (link.isEmpty()) {
            Toast(getString(R.string.enter_post_link));
        } else {
            ShowProgress();
            instagramApi.GetMediaInfo(link, new MediaInfoFinishListener(this));
        }
    }

    @Override
    public void onClick(InstagramUser user) {
        Intent intent = new Intent(this, RequestFollowActivity.class);
        intent.putExtra("user", new Gson().toJson(user));
        startActivity(intent);
    }
}
