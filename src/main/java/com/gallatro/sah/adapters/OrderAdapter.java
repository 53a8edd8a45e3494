/*
 * Binds each Order to an order_item row. A row shows the username, the ordered and received
 * counts, the time and date, an image, a special badge, a circular progress value and a coloured
 * status label. The counts are strings: they are shown as text and parsed to integers only to work
 * out the progress percentage. The status string decides both the badge and the label.
 */
package com.gallatro.sah.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.Order;
import com.gallatro.sah.loader.AppData;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.socialmediafaraz.speed.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private List<Order> orders;
    private AppData appData=new AppData();


    public OrderAdapter(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        final Order order=orders.get(i);

        holder.username_tv.setText(order.getUsername());

        // getOrder_count and getOrder_receive are strings, since they are parsed with
        // Integer.parseInt below. So setText shows them as text and does not treat them as
        // resource ids.
        holder.order_number_tv.setText(order.getOrder_count());
        holder.number_receive_tv.setText(order.getOrder_receive());

        holder.date_tv.setText(order.getTime()+" "+order.getDate());
        // Shows received over ordered, for example "30/100" when 30 of 100 have arrived.
        holder.order_count_tv.setText(order.getOrder_receive()+"/"+order.getOrder_count());

        Glide.with(holder.username_tv.getContext()).load(order.getImage_url()).into(holder.image_iv);


        // The badge shows only while a special order is InProgress. The else branch hides it
        // again, which a recycled holder needs because it may still show a badge from an earlier
        // order. The && stops before getStatus for orders that are not special.
        if (order.isSpecial() && order.getStatus().equals("InProgress"))
            holder.special_iv.setVisibility(View.VISIBLE);
        else
            holder.special_iv.setVisibility(View.GONE);


        // percentage of the order already received, capped at 100
        double v= (double)Integer.parseInt(order.getOrder_receive()) / Integer.parseInt(order.getOrder_count()) * 100.0;

        // Both count strings must parse as integers, or NumberFormatException is thrown. For
        // example, 37 of 120 gives 30.83, which Math.round turns into 31. 130 of 100 gives 130,
        // which the next check clips.
        int value= (int) Math.round(v);

        // Clips over-delivered orders so the progress bar never goes past a full circle.
        if (value > 100)
            value=100;

        holder.circle_progressBar.setProgress(value);

        // The status is matched against five exact strings, and a null status throws here. A
        // status that matches none of them leaves status_tv with the text and colour from this
        // holder's previous binding.
        if (order.getStatus().equals("Pending")){
            holder.status_tv.setText(holder.status_tv.getContext().getString(R.string.pending));
            holder.status_tv.setTextColor(holder.status_tv.getContext().getResources().getColor(R.color.yellow2));
        }else if (order.getStatus().equals("InProgress")){
            holder.status_tv.setText(holder.status_tv.getContext().getString(R.string.inprogress));
            holder.status_tv.setTextColor(holder.status_tv.getContext().getResources().getColor(R.color.blue));
        }else if (order.getStatus().equals("Complete")){
            holder.status_tv.setText(holder.status_tv.getContext().getString(R.string.completed));
            holder.status_tv.setTextColor(holder.status_tv.getContext().getResources().getColor(R.color.green2));
        }else if (order.getStatus().equals("Partial")){
            holder.status_tv.setText(holder.status_tv.getContext().getString(R.string.partial));
            // Partial and Canceled share the red2 colour and differ only in their label.
            holder.status_tv.setTextColor(holder.status_tv.getContext().getResources().getColor(R.color.red2));
        }else if (order.getStatus().equals("Canceled")){
            holder.status_tv.setText(holder.status_tv.getContext().getString(R.string.canceled));
            holder.status_tv.setTextColor(holder.status_tv.getContext().getResources().getColor(R.color.red2));
        }

    }



    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params resolve against it. attachToRoot is
        // false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView username_tv,order_number_tv,number_receive_tv,date_tv,status_tv,order_count_tv;
        public CircleImageView image_iv;
        public AppCompatImageView special_iv;
        public CircularProgressBar circle_progressBar;
        public ImageView imageView;
        public View order_pic_lyt;

        public ViewHolder(View view) {
            super(view);
            order_pic_lyt=view.findViewById(R.id.order_pic_lyt);
            circle_progressBar=view.findViewById(R.id.circle_progressBar);
            special_iv=view.findViewById(R.id.special_iv);
            imageView=view.findViewById(R.id.imageView);
            image_iv=view.findViewById(R.id.image_iv);
            status_tv=view.findViewById(R.id.status_tv);
            date_tv=view.findViewById(R.id.date_tv);
            username_tv=view.findViewById(R.id.username_tv);
            order_number_tv=view.findViewById(R.id.order_number_tv);
            number_receive_tv=view.findViewById(R.id.number_receive_tv);
            order_count_tv=view.findViewById(R.id.order_count_tv);
        }
    }
}
