/*
 * Submits a comment order for the OrderDialog it holds. On click it picks the post image URL,
 * joins the selected comments with "-", replaces any progress dialog with a new one that cannot be
 * cancelled, and posts a JSON body through the Retrofit setOrder call with the settings token. The
 * reply goes to an OrderResultCallback built with the same dialog.
 */
package app.order;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gallatro.sah.classes.Candidates;
import com.gallatro.sah.classes.Media;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.socialmediafaraz.speed.R;

import app.util.AppUtils;
import app.util.WindowUtils;
import com.google.gson.JsonObject;

public final class SubmitOrderClickListener implements android.view.View.OnClickListener {
    public final OrderDialog owner;

    public SubmitOrderClickListener(OrderDialog owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {

        OrderDialog orderDialog = owner;
        // The first candidate image of the post, or of its first carousel item when the media type
        // is "8".
        String image_url = ((Candidates) (String.valueOf(orderDialog.media.getMedia_type()).equals("8") ? ((Media) orderDialog.media.getCarousel_media().get(0)).getImage_versions2() : orderDialog.media.getImage_versions2()).getCandidates().get(0)).getUrl();
        String comments = "";

        // Joins comments with "-": ["nice", "wow"] becomes "nice-wow", and an empty list leaves
        // "".
        for (int i = 0; i < OrderDialog.selectedComments.size(); ++i) {
            if (comments.length() == 0) {
                comments = OrderDialog.selectedComments.get(i);
            } else {
                comments = (new StringBuilder(comments)).append("-").append(OrderDialog.selectedComments.get(i)).toString();
            }
        }
        // Any earlier progress dialog is cancelled before the field is replaced, so none is left
        // open without a reference.
        orderDialog.HideProgress();
        orderDialog.progressDialog = new Dialog(orderDialog.getActivity());
        // With cancelable false, back presses and outside touches do not close the progress dialog
        // while the request runs.
        orderDialog.progressDialog.setCancelable(false);
        orderDialog.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.progressDialog.setContentView(R.layout.progress_dialog);
        WindowUtils.applyLayout(orderDialog.progressDialog.getWindow(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Color.TRANSPARENT);
        orderDialog.progressDialog.show();

        JsonObject body = AppUtils.createParams();
        body.addProperty("pk", orderDialog.media.getPk());
        body.addProperty("image_url", image_url);
        body.addProperty("username", orderDialog.user.getUsername());
        body.addProperty("order_value", comments);
        body.addProperty("order_link", "https://instagram.com/p/" + orderDialog.media.getCode());
        body.addProperty("order_type", "comment");
        body.addProperty("order_count", orderDialog.commentCount);
        // start_count sends the post's current comment count together with the ordered count.
        body.addProperty("start_count", orderDialog.media.getComment_count());
        // The checkbox state is sent as the string "true" or "false".
        body.addProperty("is_special", String.valueOf(orderDialog.specialOrderCheck.isChecked()));
        // enqueue runs the request in the background, so onClick returns at once and the result
        // arrives in the callback.
        RetrofitService.getRetrofit().create(RetrofitApi.class).setOrder(orderDialog.settingsData.getToken(), body).enqueue(new OrderResultCallback(orderDialog));
    }
}
