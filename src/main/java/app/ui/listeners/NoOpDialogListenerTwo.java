package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Empty body: the AlertDialog closes itself after the click; no other action runs.
 */
public final class NoOpDialogListenerTwo implements DialogInterface.OnClickListener {
    public static final NoOpDialogListenerTwo INSTANCE = new NoOpDialogListenerTwo();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    } // End of method onClick.

} // End of class NoOpDialogListenerTwo.
