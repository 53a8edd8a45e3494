/*
 * Asks for confirmation before a comment row is deleted, then passes the choice to the adapter.
 * The buttons are swapped against their labels: the positive button is labelled no and does
 * nothing itself. The negative button is labelled yes and calls adapter.onDeleteConfirmed with the
 * captured holder and position, together with the dialog and button index.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.gallatro.sah.adapters.CommentTextAdapter;
import com.socialmediafaraz.speed.R;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final CommentTextAdapter adapter;
    public final CommentTextAdapter.ViewHolder holder;
    /**
     * The position is fixed when the listener is built, so it refers to the row's index at bind
     * time.
     */
    public final int position;

    public CommentDeleteClickListener(final CommentTextAdapter adapter, final CommentTextAdapter.ViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    } // End of method CommentDeleteClickListener.

    @Override
    public final void onClick(View view) {
        // Every string and the dialog itself take their context from the row's delete button.
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.delete_bt.getContext());
        builder.setTitle(holder.delete_bt.getContext().getString(R.string.delete));
        builder.setMessage(holder.delete_bt.getContext().getString(R.string.delete_comment_question));
        builder.setPositiveButton(holder.delete_bt.getContext().getString(R.string.no), DismissDialogListener.INSTANCE);
        builder.setNegativeButton(holder.delete_bt.getContext().getString(R.string.yes),
                (dialog, which) -> adapter.onDeleteConfirmed(holder, position, dialog, which));
        builder.show();
    } // End of method onClick.

} // End of class CommentDeleteClickListener.
