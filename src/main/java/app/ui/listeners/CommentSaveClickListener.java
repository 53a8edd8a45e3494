package app.ui.listeners;

import android.view.View;

import com.gallatro.sah.adapters.CommentTextAdapter;
import com.socialmediafaraz.speed.R;

/**
 * Same edit-mode switch as CommentEditClickListener, but the follow-up tap calls confirmSave
 * instead of confirmEdit.
 */
public final class CommentSaveClickListener implements View.OnClickListener {
    public final CommentTextAdapter adapter;
    public final CommentTextAdapter.ViewHolder holder;
    public final int position;

    public CommentSaveClickListener(final CommentTextAdapter adapter, final CommentTextAdapter.ViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    } // End of method CommentSaveClickListener.

    @Override
    public final void onClick(View view) {
        // Switch the comment into edit mode with the cursor at the end of the text.
        holder.text_et.setEnabled(true);
        // Enabling must come first, since a disabled view cannot take focus.
        holder.text_et.requestFocus();
        holder.text_et.setSelection(holder.text_et.getText().toString().length());
        holder.edit_bt.setImageResource(R.drawable.ic_tick_green);
        // After this tap, the edit button's previous listener is gone until something sets it
        // again.
        holder.edit_bt.setOnClickListener(clicked -> adapter.confirmSave(holder, position, clicked));
    } // End of method onClick.

} // End of class CommentSaveClickListener.
