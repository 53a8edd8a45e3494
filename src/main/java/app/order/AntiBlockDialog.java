package app.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallatro.sah.loader.AppData;
import com.socialmediafaraz.speed.R;

import f.b.h.x;
import g.d.a.a.g.c;
import g.d.a.a.g.d_2;

public class AntiBlockDialog extends d_2 {
    public static final int DEFAULT_VALUE = 0;
    public AppData appData = new AppData();
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;

    public AntiBlockDialog(View.OnClickListener positive, View.OnClickListener negative) {
        this.positiveListener = positive;
        // The positive and negative listeners are only stored here; the buttons get their own
        // listener classes below.
        this.negativeListener = negative;
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        Dialog dialog = (c) super.c(savedInstanceState);
        dialog.setOnShowListener(MainBottomSheetShowListener.INSTANCE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.anti_block_bottom_dialog, container, false);
        // The stepper buttons get this TextView so they can show the interval they change; it
        // starts from the saved AppData value.
        x intervalTv = (x) view.findViewById(R.id.interval_tv);
        intervalTv.setText(String.valueOf(this.appData.getInterval()));
        view.findViewById(R.id.decrease_bt).setOnClickListener(new IntervalDecrementListener(this, intervalTv));
        view.findViewById(R.id.increase_bt).setOnClickListener(new IntervalIncrementListener(this, intervalTv));
        view.findViewById(R.id.enable_bt).setOnClickListener(new DismissingClickListener(this));
        view.findViewById(R.id.close_bt).setOnClickListener(new SecondaryActionClickListener(this));
        return view;
    }
}
