/*
 * Handles the like button of a post dialog. It takes the owner of the media, shows a
 * LikeOrderDialog for that user and media through MainActivity's support fragment manager, and
 * then cancels the post dialog that held the button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramUser;

import app.order.LikeOrderDialog;

import java.util.Objects;

public final class LikeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final InstagramMedia media;
    public final Dialog dialog;
    @Override
    public final void onClick(View v) {
        final MainActivity this$0 = activity;
        final InstagramMedia media = this.media;
        final Dialog dialog = this.dialog;
        Objects.requireNonNull(this$0);
        InstagramUser user = media.getUser();
        // Shown with an empty tag, so the fragment cannot be found later by a tag of its own.
        new LikeOrderDialog(user, media).show(this$0.getSupportFragmentManager(), "");
        dialog.cancel();
    }
    public LikeClickListener(MainActivity activity, InstagramMedia media, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.dialog = dialog;
    }
}
