/*
 * Bottom sheet that lists the stored accounts. onCreateView inflates account_dialog, reads the
 * accounts from DB.init().getAccounts(), binds them to the recycler through an AccountAdapter
 * built with the activity and false, and plays layout_animation on the rows. Once the fragment's
 * view exists, onActivityCreated makes the container around it transparent so only the layout's
 * own background shows.
 */
package app.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.AccountAdapter;
import com.gallatro.sah.classes.Account;
import com.gallatro.sah.loader.DB;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.socialmediafaraz.speed.R;

import java.util.List;

public class AccountListDialog extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_dialog, container, false);
        // The account list is read when the view is built and handed to the adapter as it is.
        List<Account> accountList = DB.init().getAccounts();
        AccountAdapter projectAdapter = new AccountAdapter(accountList, getActivity(), false);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(projectAdapter);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setLayoutAnimation(controller);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        Context context = recyclerView.getContext();
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation);
        recyclerView.setLayoutAnimation(animation);
        // Notifying the adapter and then scheduling the layout animation makes the rows animate in
        // on the next layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is set once onCreateView has returned, which is already true in this callback;
        // its parent is the view that holds the sheet, and a color of 0 has zero alpha, so it is
        // fully transparent.
        View v = (View) getView().getParent();
        int color = 0x00000000;
        v.setBackgroundColor(color);
    }
}
