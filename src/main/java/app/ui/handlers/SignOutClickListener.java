/*
 * Click listener that signs out from a GetOrderPage: it deletes the stored account for the current
 * pk, launches FirstActivity, sets the login flag to false, applies the enter/exit animation and
 * finishes the current activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.pages.GetOrderPage;
import com.socialmediafaraz.speed.R;

public final class SignOutClickListener implements View.OnClickListener {
    public final GetOrderPage page;

    public SignOutClickListener(GetOrderPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        DB.init().deleteAccount(page.appData.getPk());
        page.startActivity(new Intent(page.getContext(), FirstActivity.class));
        page.appData.setLogin(false);
        // The animation applies to the FirstActivity start made above and must be set before
        // finish.
        page.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        page.getActivity().finish();
    }
}
