package app.ui.listeners;

import android.content.DialogInterface;

/**
 * AlertDialog dismisses itself after a button click, so an empty body still closes it.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    } // End of method onClick.

} // End of class NoOpDialogListener.
