/*
 * Receives a media-info result and posts a PostFoundRunnable built from it to the main activity's
 * UI thread, passing the result on without checking its status.
 */
package app.listeners;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.InstagramMediaInfoResult;
import com.gallatro.sah.onclicks.OnGetMediaInfoFinish;

public final class MediaInfoFinishListener implements OnGetMediaInfoFinish {
    public final MainActivity activity;

    public MediaInfoFinishListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(final InstagramMediaInfoResult instagramMediaInfoResult) {
        activity.runOnUiThread(new PostFoundRunnable(activity, instagramMediaInfoResult));
    }
}
