package app.ui.listeners;

import android.view.View;

import com.gallatro.sah.adapters.CommentTextAdapter;
import com.socialmediafaraz.speed.R;

/**
 * Puts one comment row into edit mode. The position is fixed when the row is bound.
 */
public final class CommentEditClickListener implements View.OnClickListener {
    public final CommentTextAdapter adapter;
    public final CommentTextAdapter.ViewHolder holder;
    public final int position;

    public CommentEditClickListener(final CommentTextAdapter adapter, final CommentTextAdapter.ViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    } // End of method CommentEditClickListener.

    @Override
    public final void onClick(View view) {
        // Switch the comment into edit mode with the cursor at the end of the text.
        holder.text_et.setEnabled(true);
        // The field is enabled first because a disabled view cannot take focus.
        holder.text_et.requestFocus();
        holder.text_et.setSelection(holder.text_et.getText().toString().length());
        holder.edit_bt.setImageResource(R.drawable.ic_tick_green);
        // Replacing the listener means the next tap on the same button calls confirmEdit instead
        // of re-entering edit mode.
        holder.edit_bt.setOnClickListener(clicked -> adapter.confirmEdit(holder, position, clicked));
    } // End of method onClick.

} // End of class CommentEditClickListener.
