package com.gallatro.sah.loader;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallatro.sah.classes.Account;
import com.gallatro.sah.connections.api.InstaApi;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatTextView;

import app.order.BaseBottomDialog;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    public AppData appData = new AppData();
    public InstaApi instagramApi;

    private Dialog progressDialog;

    public void ShowProgress() {
        HideProgress();
        progressDialog = new Dialog(BaseActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Animation aniFade = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.bg_animation_scan);
        progressDialog.findViewById(R.id.progressBar).startAnimation(aniFade);
        progressDialog.show();
    }

    public void HideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public void Toast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_layout, findViewById(R.id.toast_lyt));
        AppCompatTextView text = view.findViewById(R.id.toast_text);
        text.setText(message);
        Toast toast = new Toast(BaseActivity.this);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public void BaseDialog(String title, String positiveText, String negativeText, String description, View.OnClickListener yesListener, View.OnClickListener noListener, boolean outsideTouch) {
        BaseBottomDialog bottomDialog = BaseBottomDialog.newInstance(title, positiveText, negativeText, description,
                yesListener, noListener);
        // Cancelable state of the fragment and of its dialog, if already created
        bottomDialog.setCancelable(outsideTouch);
        Dialog bd = bottomDialog.getDialog();
        if (bd != null) {
            bd.setCancelable(outsideTouch);
        }
        bottomDialog.show(getSupportFragmentManager(), "");
    }

    public void BaseDialog(String title, String positiveText, String negativeText, String description, View.OnClickListener yesListener, View.OnClickListener noListener, boolean outsideTouch, int gravity) {
        BaseBottomDialog bottomDialog = new BaseBottomDialog(title, positiveText, negativeText, description,
                yesListener, noListener, gravity);
        bottomDialog.setCancelable(outsideTouch);
        Dialog bd = bottomDialog.getDialog();
        if (bd != null) {
            bd.setCancelable(outsideTouch);
        }
        bottomDialog.show(getSupportFragmentManager(), "");
    }

    public void BaseDialog(String title, String positiveText, String negativeText, String description, View.OnClickListener yesListener, View.OnClickListener noListener) {
        BaseBottomDialog bottomDialog = BaseBottomDialog.newInstance(title, positiveText, negativeText, description,
                yesListener, noListener);
        bottomDialog.show(getSupportFragmentManager(), "");
    }

    // Every screen resolves its strings in the language the user chose.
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
        DB db = DB.init();
        Account account = db.getAccount();
        instagramApi = new InstaApi(account.getCookie(), appData.getUserAgent());
    }
}
