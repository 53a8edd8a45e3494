/*
 * Sends a like order for the selected media once the user confirms. It picks a preview image URL,
 * replaces the progress UI with a new dialog that cannot be cancelled, and builds the order
 * parameters from the fragment's media, user, like count and special checkbox. It then enqueues
 * the request with the app token; AltOrderResultCallback handles the response asynchronously.
 */
package app.order;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gallatro.sah.classes.Candidates;
import com.gallatro.sah.classes.Media;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import java.util.List;

import app.util.AppUtils;

public final class SubmitLikeOrderListener implements View.OnClickListener {
    public final LikeOrderDialog fragment;

    public SubmitLikeOrderListener(final LikeOrderDialog fragment) {
        this.fragment = fragment;
    } // End of method SubmitLikeOrderListener.

    @Override
    public final void onClick(View view) {
        String imageUrl;
        // Media type 8 is a carousel; its first item supplies the preview image.
        if (String.valueOf(fragment.media.getMedia_type()).equals("8")) {
            // Only the first carousel item and its first image candidate are used; an empty list
            // throws IndexOutOfBoundsException.
            final Media firstMedia = fragment.media.getCarousel_media().get(0);
            final List<Candidates> candidates = firstMedia.getImage_versions2().getCandidates();
            imageUrl = candidates.get(0).getUrl();
        } else {
            final List<Candidates> candidates = fragment.media.getImage_versions2().getCandidates();
            imageUrl = candidates.get(0).getUrl();
        } // End of if statement.
        // HideProgress is called before progressDialog is reassigned, so it acts on the previous
        // dialog reference before that reference is lost.
        fragment.HideProgress();
        fragment.progressDialog = new Dialog(fragment.getActivity());
        // Because the dialog cannot be cancelled, the back button and outside taps cannot close it
        // while the request runs; code has to dismiss it.
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.progressDialog.setContentView(R.layout.progress_dialog);
        final Window window = fragment.progressDialog.getWindow();
        // The full-width window and transparent background let the progress_dialog layout draw its
        // own shape instead of the default dialog frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fragment.progressDialog.show();
        final JsonObject params = AppUtils.createParams();
        params.addProperty("pk", fragment.media.getPk());
        params.addProperty("image_url", imageUrl);
        params.addProperty("username", fragment.user.getUsername());
        // order_value is sent empty for like orders, and order_link is built from the media's
        // short code.
        params.addProperty("order_value", "");
        params.addProperty("order_link", "https://instagram.com/p/" + fragment.media.getCode());
        params.addProperty("order_type", "like");
        params.addProperty("order_count", fragment.orderLikes);
        // start_count records the media's like count at the moment of submitting.
        params.addProperty("start_count", fragment.media.getLike_count());
        // is_special is sent as the string true or false, not as a JSON boolean.
        params.addProperty("is_special", String.valueOf(fragment.specialOrderCheckBox.isChecked()));
        final RetrofitApi retrofitApi = RetrofitService.getRetrofit().create(RetrofitApi.class);
        // enqueue makes the call asynchronous, so onClick returns at once while the progress
        // dialog stays on screen.
        retrofitApi.setOrder(fragment.appData.getToken(), params).enqueue(new AltOrderResultCallback(fragment));
    } // End of method onClick.

} // End of class SubmitLikeOrderListener.
