/*
 * Shared, stateless listener that OrderClickListener passes as the cancel action of the order
 * confirmation dialog. Its click only reads OrderDialog.selectedComments.
 */
package app.order;

import android.view.View;

import java.util.List;

public final class CommentListClickListener implements View.OnClickListener {
    public static final CommentListClickListener instance = new CommentListClickListener();

    @Override
    public final void onClick(View view) {
        List<String> list = OrderDialog.selectedComments;
    }
}
