/*
 * Runs on MainActivity after a post lookup. It hides the progress indicator and, for an ok result
 * whose media has a pk, opens a full-width post_type_dialog. The dialog shows the post image
 * loaded by Glide, the like and comment counts, and comment and like buttons wired to
 * MediaOptionClickListener and LikeClickListener with the same media and dialog. Any other result
 * shows a post-not-found toast.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.Candidates;
import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramMediaInfoResult;
import com.gallatro.sah.classes.Media;
import com.socialmediafaraz.speed.R;

public final class PostFoundRunnable implements Runnable {
    public final MainActivity activity;
    public final InstagramMediaInfoResult result;
    @Override
    public final void run() {
        final MainActivity this$0 = activity;
        final InstagramMediaInfoResult result = this.result;
        this$0.HideProgress();
        // All three checks must pass. A status other than ok, a null media or a media without pk
        // leads to the toast. getResult() and its status are read without null checks, so both are
        // expected to be present.
        if (result.getResult().getStatus().equals("ok") && result.getMedia() != null && result.getMedia().getPk() != null) {
            InstagramMedia media = result.getMedia();
            final Dialog postDialog = new Dialog(this$0);
            postDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            postDialog.setContentView(R.layout.post_type_dialog);
            Window window = postDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A media type of 8 takes the image from the first carousel item; any other type takes
            // it from the media itself. Either way the first candidate's URL is used. Example: a
            // type 8 post with three carousel items shows only item 0's first candidate.
            String imageUrl = ((Candidates) (String.valueOf(media.getMedia_type()).equals("8") ? ((Media) media.getCarousel_media().get(0)).getImage_versions2() : media.getImage_versions2())
                    .getCandidates().get(0)).getUrl();
            Glide.with(this$0).load(imageUrl).into((AppCompatImageView) postDialog.findViewById(R.id.post_iv));
            ((AppCompatTextView) postDialog.findViewById(R.id.like_count_tv)).setText(String.valueOf(media.getLike_count()));
            ((AppCompatTextView) postDialog.findViewById(R.id.comment_count_tv)).setText(String.valueOf(media.getComment_count()));
            // Both buttons get this dialog. LikeClickListener cancels it after opening its order
            // dialog.
            postDialog.findViewById(R.id.comment_bt).setOnClickListener(new MediaOptionClickListener(this$0, media, postDialog));
            postDialog.findViewById(R.id.like_bt).setOnClickListener(new LikeClickListener(this$0, media, postDialog));
            postDialog.show();
        } else {
            this$0.HideProgress();
            this$0.Toast(this$0.getString(R.string.post_not_found));
        }
    }
    public PostFoundRunnable(MainActivity activity, InstagramMediaInfoResult result) {
        this.activity = activity;
        this.result = result;
    }
}
