/*
 * A shared, stateless click listener whose onClick does nothing, for dialogs that need a listener
 * but no action.
 */
package app.listeners;

import android.view.View;

public final class LoginNoOpClickListener implements View.OnClickListener {
    public static final LoginNoOpClickListener INSTANCE = new LoginNoOpClickListener();

    @Override
    public final void onClick(final View view) {}
}
