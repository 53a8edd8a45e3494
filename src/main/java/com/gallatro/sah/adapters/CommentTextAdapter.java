/*
 * Shows comment texts plus a trailing add row, and keeps the static OrderDialog.selectedComments
 * list in step with each row's check. Selection is keyed by the text itself, not the id, so edits,
 * deletes and saves must update texts, the appData store and that list together. Row buttons hand
 * the holder and bound position to listener classes, which call back into onDeleteConfirmed,
 * confirmEdit or confirmSave.
 */
package com.gallatro.sah.adapters;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.CommentText;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.onclicks.OnModelClick;
import com.socialmediafaraz.speed.R;

import java.util.ArrayList;

import app.order.OrderDialog;
import app.ui.listeners.CommentDeleteClickListener;
import app.ui.listeners.CommentEditClickListener;
import app.ui.listeners.CommentSaveClickListener;

/**
 * The comment texts of a comment order, each with a check that keeps OrderDialog.selectedComments.
 * Ready-made texts are fixed; saved ones can be edited and deleted. The last row adds a new text.
 */
public class CommentTextAdapter extends RecyclerView.Adapter<CommentTextAdapter.ViewHolder> {
    public final RecyclerView recyclerView;
    public final ArrayList<CommentText> texts;
    public final OnModelClick onModelClick;
    public final AppData appData = new AppData();

    public CommentTextAdapter(RecyclerView recyclerView, ArrayList<CommentText> texts, OnModelClick onModelClick) {
        this.recyclerView = recyclerView;
        this.texts = texts;
        this.onModelClick = onModelClick;
    }

    /**
     * The position is the one captured at bind time; the full refresh afterwards rebinds every
     * row, so later listeners carry the shifted positions.
     */
    public void onDeleteConfirmed(ViewHolder holder, int position, DialogInterface dialog, int which) {
        appData.deleteCommentText(texts.get(position).getId());
        // remove(int) returns the removed text, whose string is then dropped from the selection;
        // if two rows share a string, only one entry goes.
        OrderDialog.selectedComments.remove(texts.remove(position).getText());
        notifyDataSetChanged();
    }

    public void confirmEdit(ViewHolder holder, int position, View view) {
        String text = holder.text_et.getText().toString().trim();
        // Looked up before setText below, because the selection still holds the old string.
        int selected = OrderDialog.selectedComments.indexOf(texts.get(position).getText());
        // Replacing in place keeps an edited text checked; an unchecked one stays unchecked.
        if (selected >= 0) OrderDialog.selectedComments.set(selected, text);
        appData.updateCommentText(texts.get(position).getId(), text);
        texts.get(position).setText(text);
        notifyItemChanged(position);
    }

    // The new text is saved and the list scrolls to it.
    public void confirmSave(ViewHolder holder, int position, View view) {
        String text = holder.text_et.getText().toString().trim();
        // Blank or all-space input adds nothing, but the rebind still runs, clearing and disabling
        // the add row's field.
        if (text.length() > 0) texts.add(new CommentText(appData.addCommentText(text), text, true));
        notifyDataSetChanged();
        onModelClick.onClick();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean addRow = position == texts.size();
        CommentText text = addRow ? null : texts.get(position);
        // Every bind starts read-only, which also resets a row left editable before recycling.
        holder.text_et.setEnabled(false);
        holder.text_et.setText(addRow ? "" : text.getText());
        // Cleared before setChecked so a recycled holder's old listener cannot add or remove
        // another row's text.
        holder.check_cb.setOnCheckedChangeListener(null);
        holder.check_cb.setVisibility(addRow ? View.GONE : View.VISIBLE);
        holder.check_cb.setChecked(!addRow && OrderDialog.selectedComments.contains(text.getText()));
        holder.check_cb.setOnCheckedChangeListener((button, checked) -> {
            if (checked) OrderDialog.selectedComments.add(text.getText());
            else OrderDialog.selectedComments.remove(text.getText());
        });
        // Ready-made texts show neither edit nor delete; the add row reuses the edit button as its
        // add button.
        holder.edit_bt.setVisibility(addRow || text.isSaved() ? View.VISIBLE : View.GONE);
        holder.edit_bt.setImageResource(addRow ? android.R.drawable.ic_input_add : android.R.drawable.ic_menu_edit);
        holder.edit_bt.setOnClickListener(addRow ? new CommentSaveClickListener(this, holder, position) : new CommentEditClickListener(this, holder, position));
        holder.delete_bt.setVisibility(!addRow && text.isSaved() ? View.VISIBLE : View.GONE);
        holder.delete_bt.setOnClickListener(new CommentDeleteClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        // Always one more than texts, for the add row, even when the list is empty.
        return texts.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View delete_bt;
        public AppCompatEditText text_et;
        public ImageView edit_bt;
        public CheckBox check_cb;

        public ViewHolder(View view) {
            super(view);
            delete_bt = view.findViewById(R.id.delete_bt);
            text_et = view.findViewById(R.id.text_et);
            edit_bt = view.findViewById(R.id.edit_bt);
            check_cb = view.findViewById(R.id.check_cb);
        }
    }
}
