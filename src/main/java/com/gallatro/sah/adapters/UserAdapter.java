/*
 * Lists accounts in user_item rows showing the username, full name, profile picture and a private
 * or public label. Each bind attaches a UserClickListener to the whole row, given this adapter and
 * the position. users and onUserClick are public fields, so code holding the adapter can reach
 * both the list and the callback.
 */
package com.gallatro.sah.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.onclicks.OnUserClick;
import com.bumptech.glide.Glide;
import com.socialmediafaraz.speed.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.UserClickListener;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    public List<InstagramUser> users;
    public OnUserClick onUserClick;

    public UserAdapter(List<InstagramUser> users, OnUserClick onUserClick) {
        this.users = users;
        this.onUserClick=onUserClick;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

         // The account is looked up again with users.get(i) for each field. If the list is changed
         // between those reads, one row could mix two accounts.
         holder.username_tv.setText(users.get(i).getUsername());
         holder.full_name_tv.setText(users.get(i).getFull_name());

        // Glide takes its context from the username view, so the picture load follows the row that
        // shows it.
        Glide.with(holder.username_tv.getContext()).load(users.get(i).getProfile_pic_url()).into(holder.profile_iv);

        // Both branches set the label text and its colour, private in red2 and public in green2. A
        // recycled holder therefore never keeps the previous account's label or colour.
        if (users.get(i).getIs_private()) {
            holder.status_tv.setText(holder.status_tv.getContext().getString(R.string.private_));
            holder.status_tv.setTextColor(holder.status_tv.getContext().getResources().getColor(R.color.red2));
        }else {
            holder.status_tv.setText(holder.status_tv.getContext().getString(R.string.public_));
            holder.status_tv.setTextColor(holder.status_tv.getContext().getResources().getColor(R.color.green2));
        }

        // The listener goes on itemView, so a tap anywhere in the row counts. It is rebuilt each
        // bind, so it holds this binding's position.
        holder.itemView.setOnClickListener(new UserClickListener(this,i));

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

         return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_item, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView username_tv,full_name_tv,status_tv;
        public CircleImageView profile_iv;

        public ViewHolder(View view) {
            super(view);

            username_tv=view.findViewById(R.id.username_tv);
            full_name_tv=view.findViewById(R.id.full_name_tv);
            profile_iv=view.findViewById(R.id.profile_iv);
            status_tv=view.findViewById(R.id.status_tv);
        }
    }
}
