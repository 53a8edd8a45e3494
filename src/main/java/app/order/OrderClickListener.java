/*
 * Checks the order form of an OrderDialog on click. It either explains with a toast why the order
 * cannot be placed, or opens a confirmation dialog whose submit action is a
 * SubmitOrderClickListener. The checks run in a fixed order: a private account, a count below
 * min_comment, fewer than five selected comment texts, then a cost above the account's general
 * coins. The first check that fails shows its message and stops.
 */
package app.order;

import android.view.View;

import com.socialmediafaraz.speed.R;

public final class OrderClickListener implements View.OnClickListener {
    public final OrderDialog fragment;

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener;
        CommentListClickListener listener2;
        String positiveBtn;
        String negativeBtn;
        String buttonText;
        String message;
        OrderDialog fragment = this.fragment;
        if (!fragment.user.getIs_private()) {
            // commentCount is kept by OrderDialog's seek bar and text box. For example, a
            // min_comment of 10 with a count of 7 shows the min_order_is toast with 10 between its
            // two parts.
            if (fragment.commentCount < fragment.settingsData.getSettings().getMin_comment()) {
                StringBuilder sb = new StringBuilder();
                sb.append(fragment.getString(R.string.min_order_is));
                sb.append(fragment.settingsData.getSettings().getMin_comment());
                sb.append(fragment.getString(R.string.min_order_2));
                fragment.Toast(sb.toString());
            } else if (OrderDialog.selectedComments.size() < 5) {
                fragment.Toast(fragment.getString(R.string.comment_text_min));
            } else if (fragment.coinTotal > fragment.account.getGeneral_coin()) {
                fragment.Toast(fragment.getString(R.string.not_enough_coin));
            } else {
                // Each part is separated by a space. For example, 20 comments costing 300 coins
                // reads for_, 20, comment, 300, submit_question.
                message = fragment.getString(R.string.for_) + " " + fragment.commentCount + " " + fragment.getString(R.string.comment) + " " + fragment.coinTotal + " " + fragment.getString(R.string.submit_question);
                buttonText = fragment.getString(R.string.submit_order);
                listener = new SubmitOrderClickListener(fragment);
                positiveBtn = fragment.getString(R.string.cancel_st);
                listener2 = CommentListClickListener.instance;
                // After the swap, the positive caption is submit_order and the negative caption is
                // cancel_st.
                String str = positiveBtn;
                positiveBtn = buttonText;
                negativeBtn = str;
                fragment.BaseDialog(buttonText, positiveBtn, negativeBtn, message, listener, listener2);
            }
        } else {
            message = fragment.getString(R.string.private_warning);
            buttonText = fragment.getString(R.string.understand);
            listener = IgnoreClickListener.instance;
            positiveBtn = fragment.getString(R.string.error);
            listener2 = null;
            // An empty negative caption plus a null cancel listener makes BaseDialog give that
            // button a plain DismissClickListener.
            negativeBtn = "";
            fragment.BaseDialog(positiveBtn, buttonText, negativeBtn, message, listener, listener2);
        }
    }

    public OrderClickListener(OrderDialog fragment) {
        this.fragment = fragment;
    }
}
