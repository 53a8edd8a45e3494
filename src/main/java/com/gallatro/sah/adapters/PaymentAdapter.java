/*
 * Lists payments in payment_item rows that show a formatted price and a date-and-time line. Each
 * bind attaches a PaymentDetailClickListener, built from that holder and payment, to the row's
 * payment_item view.
 */
package com.gallatro.sah.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.Payment;
import com.socialmediafaraz.speed.R;

import app.ui.listeners.PaymentDetailClickListener;
import app.util.AppUtils;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    public List<Payment> payments;


    public PaymentAdapter(List<Payment> payments) {
        this.payments = payments;
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        final Payment payment=payments.get(i);

        // AppUtils.formatPrice turns the raw price into the shown text, so all price formatting
        // happens there and not in this adapter.
        holder.price_tv.setText(AppUtils.formatPrice(payment.getPrice()));

        // Builds the line as the date, the in_hour string and the time, joined by single spaces.
        holder.date_tv.setText(payment.getDate() +" "+holder.date_tv.getContext().getString(R.string.in_hour)+" "+payment.getTime());

        // A new listener is created on every bind, so it always carries the payment now shown, not
        // the one this recycled holder showed before.
        holder.payment_item.setOnClickListener(new PaymentDetailClickListener(holder,payment));

    }


    @Override
    public PaymentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.payment_item, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView price_tv,date_tv;
        public View payment_item;

        public ViewHolder(View view) {
            super(view);
            price_tv=view.findViewById(R.id.price_tv);
            date_tv=view.findViewById(R.id.date_tv);
            payment_item=view.findViewById(R.id.payment_item);

        }
    }
}
