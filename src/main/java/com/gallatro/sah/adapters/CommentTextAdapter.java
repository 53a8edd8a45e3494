package com.gallatro.sah.adapters;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.CommentText;
import com.gallatro.sah.onclicks.OnModelClick;

import java.util.ArrayList;

public class CommentTextAdapter extends RecyclerView.Adapter<CommentTextAdapter.ViewHolder> {
    public CommentTextAdapter(RecyclerView recyclerView, ArrayList<CommentText> texts, OnModelClick onModelClick) {
    }

    public void onDeleteConfirmed(ViewHolder holder, int position, DialogInterface dialog, int which) {
    }

    public void confirmEdit(ViewHolder holder, int position, View view) {
    }

    public void confirmSave(ViewHolder holder, int position, View view) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View delete_bt;
        public AppCompatEditText text_et;
        public ImageView edit_bt;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
