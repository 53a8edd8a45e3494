/*
 * Shows media posts in post_item rows, each with an image plus its like and comment counts. The
 * image URL comes from the carousel's first item or from the post itself, depending on the media
 * type. Tapping an image creates a PostClickListener that is given this adapter and the row
 * position. onPostClick is stored in a public field, and the adapter itself never calls it.
 */
package com.gallatro.sah.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.Candidates;
import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.Media;
import com.gallatro.sah.onclicks.OnPostClick;
import com.bumptech.glide.Glide;
import com.socialmediafaraz.speed.R;

import app.ui.listeners.PostClickListener;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    private List<InstagramMedia> photos;
    public OnPostClick onPostClick;

    public PostAdapter(List<InstagramMedia> photos, OnPostClick onPostClick) {
        this.photos = photos;
        this.onPostClick=onPostClick;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        final InstagramMedia media=photos.get(i);

        // The type is turned into a string only to compare it with "8". In both branches the URL
        // is the first entry of getCandidates(). An empty carousel or candidate list throws
        // IndexOutOfBoundsException.
        String media_type=String.valueOf(media.getMedia_type());

        // carousel posts (type 8) take the image of their first item
        String post_url=((Candidates) (media_type.equals("8")
                ? ((Media) media.getCarousel_media().get(0)).getImage_versions2()
                : media.getImage_versions2()).getCandidates().get(0)).getUrl();

        Glide.with(holder.imageView.getContext()).load(post_url).into(holder.imageView);

        // String.valueOf makes sure setText gets text and not an int that it would read as a
        // resource id.
        holder.comment_count_tv.setText(String.valueOf(media.getComment_count()));
        holder.like_count_tv.setText(String.valueOf(media.getLike_count()));

        // The listener is rebuilt on each bind, so it holds the position i of this binding and not
        // a stale one from a recycled holder.
        holder.imageView.setOnClickListener(new PostClickListener(this,i));
    }


    @Override
    public PostAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public AppCompatTextView like_count_tv,comment_count_tv;

        public ViewHolder(View view) {
            super(view);
            imageView=view.findViewById(R.id.imageView);
            like_count_tv=view.findViewById(R.id.like_count_tv);
            comment_count_tv=view.findViewById(R.id.comment_count_tv);
        }
    }
}
