package app.ui.listeners;

import android.view.View;

import com.gallatro.sah.adapters.PostAdapter;

/**
 * Passes the bound index, not a post object, so the receiver resolves the item itself.
 */
public final class PostClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final int position;

    public PostClickListener(final PostAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    } // End of method PostClickListener.

    @Override
    public final void onClick(View view) {
        adapter.onPostClick.onClick(position);
    } // End of method onClick.

} // End of class PostClickListener.
