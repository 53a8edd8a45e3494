/*
 * Opens TransactionsActivity from MainActivity on each click. MainActivity stays open and no
 * transition is overridden, so back returns there. requireNonNull throws at once if the activity
 * is null.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.activities.TransactionsActivity;

import java.util.Objects;

public final class OpenTransactionsListener implements View.OnClickListener {
    public final MainActivity activity;
    @Override
    public final void onClick(View v) {
        final MainActivity this$0 = activity;
        Objects.requireNonNull(this$0);
        this$0.startActivity(new Intent(this$0, TransactionsActivity.class));
    }
    public OpenTransactionsListener(MainActivity activity) {
        this.activity = activity;
    }
}
