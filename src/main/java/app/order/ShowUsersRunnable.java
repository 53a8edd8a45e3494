/*
 * Runs on the main thread after a successful user lookup and swaps the progress indicator for the
 * results list. UserInfoFinishCallback posts it through runOnUiThread with the view and the result
 * it captured. It binds a new UserAdapter over the found users and then plays the list's layout
 * animation.
 */
package app.order;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.UserAdapter;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.socialmediafaraz.speed.R;

public final class ShowUsersRunnable implements Runnable {
    public final UserSearchDialog fragment;
    public final View view;
    public final InstagramUsersResult usersResult;

    public ShowUsersRunnable(final UserSearchDialog fragment, final View view, final InstagramUsersResult usersResult) {
        this.fragment = fragment;
        this.view = view;
        this.usersResult = usersResult;
    } // End of method ShowUsersRunnable.

    @Override
    public final void run() {
        // The progress bar is hidden before the list is made visible and bound.
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        view.findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(new UserAdapter(usersResult.getUsers(), fragment));
        // Each layout animation set here replaces the one set before it, so the last one set,
        // loaded from the RecyclerView's own context, is the one that plays.
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(fragment.getContext(), R.anim.layout_animation);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setLayoutAnimation(animationController);
        final RecyclerView recyclerView = view.<RecyclerView>findViewById(R.id.recyclerView);
        LayoutAnimationController animationController2 = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation);
        recyclerView.setLayoutAnimation(animationController2);
        // notifyDataSetChanged followed by scheduleLayoutAnimation makes the entry animation run
        // on the next layout pass over the newly bound items.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    } // End of method run.

} // End of class ShowUsersRunnable.
