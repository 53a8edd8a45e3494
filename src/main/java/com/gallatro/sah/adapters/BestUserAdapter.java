/*
 * Shows a ranked list of accounts in best_user_item rows. onCreateViewHolder inflates the row,
 * ViewHolder caches its views, and onBindViewHolder fills row i from users.get(i) and
 * bonus.get(i). Each row gets the profile picture, the rank, the username, the coin gift and one
 * daily count picked by type. The two lists are matched by position, so bonus needs at least as
 * many entries as users.
 */
package com.gallatro.sah.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.Bonus;
import com.bumptech.glide.Glide;
import com.socialmediafaraz.speed.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BestUserAdapter extends RecyclerView.Adapter<BestUserAdapter.ViewHolder> {

    private final List<Account> users;
    /**
     * Picks the counter shown in number_do_tv: "follow" and "like" match exactly, and any other
     * value falls through to the comment count. A null type throws when a row is bound.
     */
    private final String type;
    /**
     * Read at the same index as users, so row i always shows bonus.get(i).getCoin(). A shorter
     * list throws IndexOutOfBoundsException for the later rows.
     */
    private List<Bonus> bonus;

    public BestUserAdapter(List<Account> users, List<Bonus> bonus,String type) {
        this.users = users;
        this.bonus=bonus;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        // Only users sets the row count, so bonus is never checked for length here.
        return users.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        final Account user=users.get(i);
        // Glide gets its context from the row's own text view, so the picture load follows the
        // view that shows it.
        Glide.with(holder.username_tv.getContext()).load(user.getProfile_pic_url()).into(holder.profile_iv);

        // The rank is the adapter position plus one, so position 0 shows "1." and position 9 shows
        // "10.".
        holder.number_tv.setText((i+1)+".");

        holder.username_tv.setText(holder.username_tv.getContext().getText(R.string.username_)+" "+user.getUsername());


        holder.gift_tv.setText(holder.gift_tv.getContext().getText(R.string.gift_)+" "+bonus.get(i).getCoin());



        // All three branches write number_do_tv, so a recycled row never keeps the previous
        // account's count.
        if (type.equals("follow"))
            holder.number_do_tv.setText(holder.number_do_tv.getContext().getText(R.string.today_follow_)+" "+user.getFollow_count());
        else if (type.equals("like"))
            holder.number_do_tv.setText(holder.number_do_tv.getContext().getText(R.string.today_like_)+" "+user.getLike_count());
        else
            holder.number_do_tv.setText(holder.number_do_tv.getContext().getText(R.string.today_comment_)+" "+user.getComment_count());

    }


    @Override
    public BestUserAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.best_user_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView username_tv,number_tv,number_do_tv,gift_tv;
        public CircleImageView profile_iv;
        public ViewHolder(View view) {
            super(view);

            username_tv=view.findViewById(R.id.username_tv);
            number_tv=view.findViewById(R.id.number_tv);
            number_do_tv=view.findViewById(R.id.number_do_tv);
            gift_tv=view.findViewById(R.id.gift_tv);
            profile_iv=view.findViewById(R.id.profile_iv);
        }
    }
}
