package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;
import com.gallatro.sah.classes.UserInfo;
import com.gallatro.sah.loader.AppData;

import retrofit2.Response;

/**
 * Uses the same link logic as RateAppClickListener, so a change to the market links must be made
 * in both classes.
 */
public final class RateAppLauncherClickListener implements View.OnClickListener {
    public final SelfInfoCallback callback;

    public final Response<UserInfo> response;

    public RateAppLauncherClickListener(final SelfInfoCallback callback, final Response<UserInfo> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onClick(final View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url;
            // "bazzar" and "myket" build store links from the package name. Every other market
            // falls back to the URL in response.body().
            if (AppData.Market.equals("bazzar")) {
                url = "bazaar://details?id=" + callback.activity.getPackageName();
            } else if (!AppData.Market.equals("myket")) {
                // Other markets use the download URL sent by the server
                url = response.body().getVersionModel().getUrl();
            } else {
                url = "myket://details?id=" + callback.activity.getPackageName();
            }
            intent.setData(Uri.parse(url));
            // Exceptions from parsing or launching are swallowed, so a failed launch does nothing.
            callback.activity.startActivity(intent);
        } catch (Exception e) {}
    }
}
