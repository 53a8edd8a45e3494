/*
 * Reusable confirmation bottom sheet. The title, both button captions, the description and up to
 * two click listeners are stored by the constructor, and onCreateView copies them onto
 * base_bottom_dialog. A button whose listener is null has its whole card hidden. A button with a
 * listener gets a wrapper listener built around this dialog rather than the stored listener
 * itself. An optional gravity applies to the description text only, and -1 means the layout's own
 * gravity is kept.
 */
package app.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Same as the six-argument constructor, so gravity stays -1 and the description keeps the
     * gravity set in the layout.
     */
    public static BaseBottomDialog newInstance(String title, String positiveText, String negativeText, String description, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        return new BaseBottomDialog(title, positiveText, negativeText, description, positiveListener, negativeListener);
    }

    /**
     * -1 means no override. Any other value is passed to setGravity on the description, for
     * example Gravity.CENTER.
     */
    public int gravity = -1;
    public String negativeText;
    public View.OnClickListener negativeListener;
    public String description;
    public String positiveText;
    public String title;
    public View.OnClickListener positiveListener;

    public BaseBottomDialog(String title, String positiveText, String negativeText, String description, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.description = description;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    /**
     * Like the six-argument constructor, but it also sets a gravity for the description. This
     * value should be a Gravity constant or a combination of them.
     */
    public BaseBottomDialog(String title, String positiveText, String negativeText, String description, View.OnClickListener positiveListener, View.OnClickListener negativeListener, int gravity) {
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.description = description;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.gravity = gravity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(ConfirmBottomSheetShowListener.INSTANCE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // By this point onCreateView has returned the layout. Its parent container is made
        // transparent so the layout's own background is what shows.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_bottom_dialog, container, false);
        ((AppCompatTextView) view.findViewById(R.id.title_tv)).setText(this.title);
        // On API 24+ the description is parsed as HTML in compact mode; older devices show
        // the raw string, tags included.
        if (Build.VERSION.SDK_INT >= 24) {
            ((AppCompatTextView) view.findViewById(R.id.description_tv)).setText(Html.fromHtml(this.description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((AppCompatTextView) view.findViewById(R.id.description_tv)).setText(this.description);
        }
        // Copied to a local only for the sentinel check. With -1, the description keeps its layout
        // gravity.
        int i = this.gravity;
        if (i != -1) {
            ((AppCompatTextView) view.findViewById(R.id.description_tv)).setGravity(i);
        }
        ((AppCompatTextView) view.findViewById(R.id.negative_bt)).setText(this.negativeText);
        ((AppCompatTextView) view.findViewById(R.id.positive_bt)).setText(this.positiveText);
        // With no positive listener, the entire positive card is removed from the layout, not just
        // the button's click handling.
        if (this.positiveListener != null) {
            view.findViewById(R.id.positive_bt).setOnClickListener(new ConfirmPrimaryClickListener(this));
        } else {
            view.findViewById(R.id.positive_card).setVisibility(View.GONE);
        }
        if (this.negativeListener != null) {
            view.findViewById(R.id.negative_bt).setOnClickListener(new CancelSecondaryClickListener(this));
        } else {
            // With a null negative listener the card is hidden, but the button still gets a
            // ConfirmDismissClickListener that holds this dialog.
            view.findViewById(R.id.negative_card).setVisibility(View.GONE);
            view.findViewById(R.id.negative_bt).setOnClickListener(new ConfirmDismissClickListener(this));
        }
        return view;
    }
}
