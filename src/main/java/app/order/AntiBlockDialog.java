/*
 * Bottom sheet for adjusting an interval value. It opens showing the interval read from a fresh
 * AppData. The decrease and increase buttons get listeners that hold this dialog and the interval
 * text view, so they can change the value and refresh the shown number. The enable and close
 * buttons get listeners that hold only the dialog. The constructor just stores the positive and
 * negative listeners it is given.
 */
package app.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallatro.sah.loader.AppData;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AntiBlockDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public AppData appData = new AppData();
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;

    public AntiBlockDialog(View.OnClickListener positive, View.OnClickListener negative) {
        this.positiveListener = positive;
        this.negativeListener = negative;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(MainBottomSheetShowListener.INSTANCE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView, so getView() is set by then. Its parent, the
        // sheet's container, is made transparent so that only the inflated layout draws a
        // background.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.anti_block_bottom_dialog, container, false);
        AppCompatTextView intervalTv = (AppCompatTextView) view.findViewById(R.id.interval_tv);
        // The text view starts at the stored interval. The two buttons below receive this same
        // view so they can update it in place.
        intervalTv.setText(String.valueOf(this.appData.getInterval()));
        view.findViewById(R.id.decrease_bt).setOnClickListener(new IntervalDecrementListener(this, intervalTv));
        view.findViewById(R.id.increase_bt).setOnClickListener(new IntervalIncrementListener(this, intervalTv));
        view.findViewById(R.id.enable_bt).setOnClickListener(new DismissingClickListener(this));
        view.findViewById(R.id.close_bt).setOnClickListener(new SecondaryActionClickListener(this));
        return view;
    }
}
