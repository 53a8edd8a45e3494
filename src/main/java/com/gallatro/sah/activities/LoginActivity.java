package com.gallatro.sah.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.connections.api.InstaApi;
import com.gallatro.sah.loader.BaseActivity;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.listeners.LoginWarningClickListener;
import app.listeners.UserInfoFinishListener;
import app.util.AppUtils;
import standin.signin.InstagramSignIn;

/**
 * Instagram login: sign in, read the user's profile, then log in to the service (ServerLoginCallback).
 */
public class LoginActivity extends BaseActivity implements InstagramSignIn.Listener {
    public String pk;
    public String cookie;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText usernameInput = findViewById(R.id.username_et);
        EditText passwordInput = findViewById(R.id.password_et);
        findViewById(R.id.warning_tv).setOnClickListener(new LoginWarningClickListener(this));
        findViewById(R.id.login_bt).setOnClickListener(v -> {
            ShowProgress();
            InstagramSignIn.signIn(usernameInput.getText().toString().trim(), passwordInput.getText().toString(), this);
        });
    }

    // Called on the sign-in thread.
    @Override
    public void onSignedIn(String pk, String cookie) {
        runOnUiThread(() -> {
            this.pk = pk;
            this.cookie = cookie;
            ShowProgress();
            instagramApi = new InstaApi(cookie, appData.getUserAgent());
            instagramApi.GetUserInfo(pk, new UserInfoFinishListener(this));
        });
    }

    @Override
    public void onFailed(String message) {
        runOnUiThread(() -> {
            HideProgress();
            Toast(getString(R.string.startup_sign_in_failed));
        });
    }

    public void loginServer(InstagramUser user) {
        ShowProgress();
        JsonObject params = AppUtils.createParams();
        params.addProperty("pk", pk);
        params.addProperty("username", user.getUsername());
        params.addProperty("cookie", cookie);
        RetrofitService.getRetrofit().create(RetrofitApi.class).login(appData.getToken(), params)
                .enqueue(new ServerLoginCallback(this, user));
    }

}
