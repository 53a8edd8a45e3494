/*
 * Toggles the account list in MainActivity and uses the arrow image's rotation as its only
 * open/closed state: 90 degrees means collapsed, any other value means expanded. Expanding reads
 * the accounts from DB, puts them into the recycler view through a new AccountAdapter and replays
 * a left-to-right layout animation. Collapsing puts in an empty adapter, hides the list and turns
 * the arrow back to 90.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.adapters.AccountAdapter;
import com.gallatro.sah.classes.Account;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import java.util.ArrayList;
import java.util.List;

public final class AccountToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    @Override
    public final void onClick(View v) {
        final MainActivity this$0 = activity;
        // The float is compared exactly with 90, so a rotation set to any other value, even one
        // close to 90, makes the click take the expand branch.
        if (this$0.findViewById(R.id.account_arrow_iv).getRotation() == 90.0F) {
            this$0.findViewById(R.id.account_arrow_iv).setRotation(0.0F);
            DB db = DB.init();
            List<Account> accounts = db.getAccounts();
            this$0.findViewById(R.id.recyclerView_ac).setVisibility(View.VISIBLE);
            ((RecyclerView) this$0.findViewById(R.id.recyclerView_ac)).setAdapter(new AccountAdapter(accounts, this$0, true));
            // The animation is set, then the data change is announced, then the animation is
            // scheduled, so it runs over the newly bound items.
            LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this$0, R.anim.layout_animation_left_to_right);
            ((RecyclerView) this$0.findViewById(R.id.recyclerView_ac)).setLayoutAnimation(animationController);
            ((RecyclerView) this$0.findViewById(R.id.recyclerView_ac)).getAdapter().notifyDataSetChanged();
            ((RecyclerView) this$0.findViewById(R.id.recyclerView_ac)).scheduleLayoutAnimation();
        } else {
            ((RecyclerView) this$0.findViewById(R.id.recyclerView_ac)).setAdapter(new AccountAdapter(new ArrayList<>(), this$0, true));
            this$0.findViewById(R.id.recyclerView_ac).setVisibility(View.GONE);
            this$0.findViewById(R.id.account_arrow_iv).setRotation(90.0F);
        }
    }
    public AccountToggleListener(MainActivity activity) {
        this.activity = activity;
    }
}
