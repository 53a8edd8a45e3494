/*
 * Bottom sheet that searches for a username and hands the picked user back. onCreateView restores
 * transferMode and searchUsername from the arguments when recreated, sets the title by mode,
 * builds an InstaApi from the stored account's cookie and the app user agent, shows the progress
 * bar and starts SearchUsername with a UsersResultListener given this dialog, the API and the
 * view. The dialog is itself an OnUserClick: a pick goes to userClickListener and the sheet
 * closes.
 */
package app.order;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.connections.api.InstaApi;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.onclicks.OnUserClick;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.socialmediafaraz.speed.R;

public class UserSearchDialog extends BottomSheetDialogFragment implements OnUserClick {
    /**
     * transferMode only picks the title here, transfer_coin when true and submit_order_for_other
     * when false.
     */
    public boolean transferMode;
    public OnUserClick userClickListener;
    public String searchUsername;

    public UserSearchDialog() {
    }

    /**
     * Only the two plain values are saved in the arguments; the listener is not, and is taken from
     * the activity after recreation.
     */
    public UserSearchDialog(boolean transferMode, OnUserClick userClickListener, String searchUsername) {
        this.transferMode = transferMode;
        this.userClickListener = userClickListener;
        this.searchUsername = searchUsername;
        Bundle args = new Bundle();
        args.putBoolean("transferMode", transferMode);
        args.putString("searchUsername", searchUsername);
        setArguments(args);
    }

    /**
     * Shows msg in the custom toast_layout at the top of the screen for the long duration.
     */
    public void Toast(String msg) {
        View layout = getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) getActivity().findViewById(R.id.toast_lyt));
        ((TextView) layout.findViewById(R.id.toast_text)).setText(msg);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(0x00000000);
    }

    @Override
    public void onClick(InstagramUser user) {
        // The chosen user is forwarded to the caller before dismiss() runs.
        userClickListener.onClick(user);
        // userClickListener must be set by now, either by the constructor or from the activity in
        // onCreateView.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.show_user_dialog, container, false);
        if (userClickListener == null) {
            // Re-created by the system: the choices come back from the arguments, and the
            // activity that shows this dialog is its listener.
            transferMode = getArguments().getBoolean("transferMode");
            searchUsername = getArguments().getString("searchUsername");
            // The activity must implement OnUserClick; if it does not, this cast throws
            // ClassCastException.
            userClickListener = (OnUserClick) getActivity();
        }
        AppData app = new AppData();
        ((TextView) view.findViewById(R.id.title_tv)).setText(transferMode ? getString(R.string.transfer_coin) : getString(R.string.submit_order_for_other));
        InstaApi instaApi = new InstaApi(DB.init().getAccount().getCookie(), app.getUserAgent());
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // The search runs through the listener, which gets the API and the view; the progress bar
        // stays visible until something hides it.
        instaApi.SearchUsername(searchUsername, new UsersResultListener(this, instaApi, view));

        return view;
    }
}
