/*
 * On click, opens a plain Dialog on the OrderDialog's context that lists comment texts in a single
 * RecyclerView. The built-in texts from the default_text array come first, followed by the texts
 * saved in settingsData. The RecyclerView is stored on the fragment so OrderDialog.onClick can
 * scroll it later. The adapter receives the fragment as its click callback.
 */
package app.order;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.CommentTextAdapter;
import com.gallatro.sah.classes.CommentText;
import com.socialmediafaraz.speed.R;

import app.util.WindowUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class CommentDialogClickListener implements View.OnClickListener {
    public final OrderDialog fragment;

    @Override
    public final void onClick(View view) {
        OrderDialog fragment = this.fragment;
        Objects.requireNonNull(fragment);
        Dialog dialog = new Dialog(fragment.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.comment_text_dialog);
        Window window = dialog.getWindow();
        // Full width, wrap-content height and a transparent window background, so only the dialog
        // layout draws its shape.
        WindowUtils.applyLayout(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Color.TRANSPARENT);
        ArrayList<CommentText> texts = new ArrayList<>();
        String[] defaultTexts = fragment.getResources().getStringArray(R.array.default_text);
        for (int i = 0; i < defaultTexts.length; i++) {
            // Each built-in text is created with 0 and false. Together they come before any saved
            // text in the list.
            texts.add(new CommentText(0, defaultTexts[i], false));
        }
        texts.addAll(fragment.settingsData.getCommentTexts());
        fragment.recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        fragment.recyclerView.setAdapter(new CommentTextAdapter(fragment.recyclerView, texts, fragment));
        // Scrolls to the last text, e.g. 5 built-in + 3 saved = position 7.
        fragment.recyclerView.smoothScrollToPosition(defaultTexts.length - 1 + fragment.settingsData.getCommentTexts().size());
        dialog.findViewById(R.id.submit_bt).setOnClickListener(new DismissClickListener2(dialog));
        dialog.show();
    }

    public CommentDialogClickListener(OrderDialog fragment) {
        this.fragment = fragment;
    }
}
