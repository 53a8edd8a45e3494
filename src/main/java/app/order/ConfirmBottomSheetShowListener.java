/*
 * Opens a Material bottom-sheet dialog fully expanded instead of at its default peek height,
 * through one stateless listener shared as INSTANCE.
 */
package app.order;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.socialmediafaraz.speed.R;

public final class ConfirmBottomSheetShowListener implements DialogInterface.OnShowListener {
    public static final ConfirmBottomSheetShowListener INSTANCE = new ConfirmBottomSheetShowListener();

    // Expands the bottom sheet to the full screen height.
    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast means this listener may only be set on a BottomSheetDialog; any other
        // DialogInterface throws ClassCastException.
        final BottomSheetDialog d = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the container id the Material library gives the sheet, and the
        // lookup works here because onShow runs after the dialog's views exist.
        final FrameLayout bottomSheet = d.<FrameLayout>findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Using the full display height as the peek height makes even the collapsed state cover
        // the screen; the height comes from the system resources' display metrics, not the
        // dialog's context.
        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    } // End of method onShow.

} // End of class ConfirmBottomSheetShowListener.
