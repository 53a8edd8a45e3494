/*
 * Opens the app's store page on click. The link is chosen by the build's market setting, and any
 * market other than the two handled here falls back to the version URL in the saved response.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;
import com.gallatro.sah.classes.UserInfo;
import com.gallatro.sah.loader.AppData;

import retrofit2.Response;

public final class RateAppClickListener implements View.OnClickListener {
    public final SelfInfoCallback callback;

    public final Response<UserInfo> response;

    public RateAppClickListener(final SelfInfoCallback callback, final Response<UserInfo> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onClick(final View view) {
        // Any exception is caught and dropped, such as no app to handle the link or a missing
        // body, and the click then does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url;
            if (AppData.Market.equals("bazzar")) {
                url = "bazaar://details?id=" + callback.activity.getPackageName();
            } else if (!AppData.Market.equals("myket")) {
                // Other markets use the download URL sent by the server
                url = response.body().getVersionModel().getUrl();
            } else {
                url = "myket://details?id=" + callback.activity.getPackageName();
            }
            intent.setData(Uri.parse(url));
            callback.activity.startActivity(intent);
        } catch (Exception e) {}
    }
}
