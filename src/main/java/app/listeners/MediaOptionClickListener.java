/*
 * When a media option is clicked, opens an OrderDialog for the media and the user that
 * media.getUser() returns, through the main activity's fragment manager, and then cancels the
 * dialog that offered the option.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.order.OrderDialog;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramUser;

public final class MediaOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final InstagramMedia media;

    public final Dialog dialog;

    public MediaOptionClickListener(final MainActivity activity, final InstagramMedia media, final Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        InstagramUser user = media.getUser();
        // show commits the fragment transaction asynchronously and uses an empty tag; the option
        // dialog is cancelled only afterwards.
        new OrderDialog(user, media).show(activity.getSupportFragmentManager(), "");
        dialog.cancel();
    }
}
