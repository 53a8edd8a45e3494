/*
 * Validates a like order when the order button is tapped, then asks for confirmation through
 * fragment.BaseDialog. A public account must order at least the server's min_like and have enough
 * general coins; if either check fails, a toast is shown and no dialog opens. A private account
 * always gets an error dialog with a single acknowledge action instead of a confirmation.
 */
package app.order;

import android.view.View;

import com.socialmediafaraz.speed.R;

public final class OrderButtonClickListener implements View.OnClickListener {
    public final LikeOrderDialog fragment;

    public OrderButtonClickListener(final LikeOrderDialog fragment) {
        this.fragment = fragment;
    } // End of method OrderButtonClickListener.

    @Override
    public final void onClick(View view) {
        // Each of these finals is assigned exactly once on every path that reaches BaseDialog; the
        // two early returns leave them unassigned.
        final View.OnClickListener positiveListener;
        final View.OnClickListener negativeListener;
        final String negativeText;
        final String message;
        final String title;
        final String positiveText;
        if (!fragment.user.getIs_private()) {
            // The checks run in order, minimum likes first and then coins. For example, with
            // min_like 100 and orderLikes 50 the minimum message is shown, even if coins are also
            // short.
            if (fragment.orderLikes < fragment.appData.getSettings().getMin_like()) {
                final String minMessage = fragment.getString(R.string.min_order_is) + " " + fragment.appData.getSettings().getMin_like() + " " + fragment.getString(R.string.min_order_2);
                fragment.Toast(minMessage);
                return;
            } else if (fragment.orderCoins > fragment.account.getGeneral_coin()) {
                final String coinsErrorMessage = fragment.getString(R.string.not_enough_coin);
                fragment.Toast(coinsErrorMessage);
                return;
            } else {
                title = fragment.getString(R.string.submit_order);
                message = fragment.getString(R.string.for_) + " " + fragment.orderLikes + " " + fragment.getString(R.string.like) + " " + fragment.orderCoins + " " + fragment.getString(R.string.submit_question);
                // Confirming hands off to SubmitLikeOrderListener, which sends the order; the
                // cancel action does nothing beyond what BaseDialog itself does.
                positiveListener = new SubmitLikeOrderListener(fragment);
                positiveText = fragment.getString(R.string.submit_order);
                negativeListener = NoOpClickListener.INSTANCE;
                negativeText = fragment.getString(R.string.cancel_st);
            } // End of if statement.
        } else {
            title = fragment.getString(R.string.error);
            message = fragment.getString(R.string.private_warning);
            positiveListener = UnderstandClickListener.INSTANCE;
            positiveText = fragment.getString(R.string.understand);
            // The private branch passes a null negative listener together with an empty negative
            // label.
            negativeListener = null;
            negativeText = "";
        } // End of if statement.
        fragment.BaseDialog(title, positiveText, negativeText, message, positiveListener, negativeListener);
    } // End of method onClick.

} // End of class OrderButtonClickListener.
