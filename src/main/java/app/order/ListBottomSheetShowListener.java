/*
 * Shared show hook, via INSTANCE, that makes a list bottom-sheet dialog open at full screen height
 * rather than its default partial height.
 */
package app.order;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.socialmediafaraz.speed.R;

public final class ListBottomSheetShowListener implements DialogInterface.OnShowListener {
    public static final ListBottomSheetShowListener INSTANCE = new ListBottomSheetShowListener();

    // Expands the bottom sheet to the full screen height.
    @Override
    public final void onShow(DialogInterface dialog) {
        // Only a BottomSheetDialog may carry this listener, since any other DialogInterface fails
        // this cast with ClassCastException.
        final BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.<FrameLayout>findViewById(R.id.design_bottom_sheet);
        // The behavior is taken from the sheet container the Material library creates, and it
        // controls how far the sheet opens.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        // Setting the peek height first and then STATE_EXPANDED opens the sheet fully at once, so
        // the user does not have to drag it up.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    } // End of method onShow.

} // End of class ListBottomSheetShowListener.
