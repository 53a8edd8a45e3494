/*
 * Lists stored accounts with name and picture, the picture loaded by Glide. A tap copies that
 * account's pk and token into AppData, starts LauncherActivity and finishes the current activity.
 * When inMain is false, getItemCount reserves one extra position past the list, which
 * onBindViewHolder turns into an add-account row that opens LoginActivity.
 */
package com.gallatro.sah.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallatro.sah.activities.LauncherActivity;
import com.gallatro.sah.activities.LoginActivity;
import com.gallatro.sah.classes.Account;
import com.gallatro.sah.loader.AppData;
import com.socialmediafaraz.speed.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The stored accounts. Tapping one makes it the current account and restarts through
 * LauncherActivity. Outside Main (the account sheet) a last row adds an account through
 * LoginActivity.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    private final List<Account> accounts;
    private final Activity activity;
    /**
     * Decides whether the add-account row exists; true leaves only the accounts.
     */
    private final boolean inMain;

    public AccountAdapter(List<Account> accounts, Activity activity, boolean inMain) {
        this.accounts = accounts;
        this.activity = activity;
        this.inMain = inMain;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reached only when inMain is false, since only then does the count exceed the list size.
        if (position == accounts.size()) {
            holder.username_tv.setText(R.string.main_add_account);
            holder.profile_iv.setImageResource(R.drawable.ic_star);
            holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, LoginActivity.class)));
            // The return keeps the account binding below from calling get(size), which would
            // throw.
            return;
        }
        Account account = accounts.get(position);
        holder.username_tv.setText(account.getUsername());
        Glide.with(activity).load(account.getProfile_pic_url()).into(holder.profile_iv);
        holder.itemView.setOnClickListener(v -> {
            AppData appData = new AppData();
            appData.setPk(account.getPk());
            appData.setToken(account.getToken());
            activity.startActivity(new Intent(activity, LauncherActivity.class));
            // Finishing this activity leaves the launcher as the place the switched account starts
            // from.
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        // Three accounts give 3 rows in Main and 4 elsewhere, with position 3 as the add row.
        return inMain ? accounts.size() : accounts.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView profile_iv;
        public AppCompatTextView username_tv;

        public ViewHolder(View view) {
            super(view);
            // Views are found once per holder and reused on every rebind.
            profile_iv = view.findViewById(R.id.profile_iv);
            username_tv = view.findViewById(R.id.username_tv);
        }
    }
}
