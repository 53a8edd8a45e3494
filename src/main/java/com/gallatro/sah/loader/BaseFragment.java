package com.gallatro.sah.loader;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gallatro.sah.classes.Account;
import com.gallatro.sah.connections.api.InstaApi;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatTextView;

import app.order.BaseBottomDialog;

public class BaseFragment extends Fragment {
    public AppData appData = new AppData();
    public InstaApi instagramApi;

    public Dialog dialog;

    public void ShowProgress() {
        HideProgress();
        dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Animation aniFade = AnimationUtils.loadAnimation(getActivity(), R.anim.bg_animation_scan);
        dialog.findViewById(R.id.progressBar).startAnimation(aniFade);
        dialog.show();
    }

    public void HideProgress() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void Toast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_layout, getActivity().findViewById(R.id.toast_lyt));
        AppCompatTextView text = view.findViewById(R.id.toast_text);
        text.setText(message);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public void BaseDialog(String title, String positiveText, String negativeText, String description, View.OnClickListener yesListener, View.OnClickListener noListener, boolean outsideTouch) {
        BaseBottomDialog bottomDialog = BaseBottomDialog.newInstance(title, positiveText, negativeText, description,
                yesListener, noListener);
        // Cancelable state of the fragment and of its dialog, if already created
        bottomDialog.setCancelable(outsideTouch);
        Dialog bd = bottomDialog.getDialog();
        if (bd != null) {
            bd.setCancelable(outsideTouch);
        }
        bottomDialog.show(getFragmentManager(), "");
    }

    public void BaseDialog(String title, String positiveText, String negativeText, String description, View.OnClickListener yesListener, View.OnClickListener noListener) {
        BaseBottomDialog bottomDialog = BaseBottomDialog.newInstance(title, positiveText, negativeText, description,
                yesListener, noListener);
        bottomDialog.show(getFragmentManager(), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DB db = DB.init();
        Account account = db.getAccount();
        instagramApi = new InstaApi(account.getCookie(), appData.getUserAgent());
    }
}
