package app.ui.listeners;

import android.view.View;

import com.gallatro.sah.adapters.UserAdapter;

/**
 * Holds the list position, not the user. The user is read from adapter.users when clicked, so the
 * click gets whatever element sits at that index then.
 */
public final class UserClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final int position;

    public UserClickListener(final UserAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    } // End of method UserClickListener.

    @Override
    public final void onClick(View view) {
        // Throws IndexOutOfBoundsException if the list shrank below position after binding.
        adapter.onUserClick.onClick(adapter.users.get(position));
    } // End of method onClick.

} // End of class UserClickListener.
