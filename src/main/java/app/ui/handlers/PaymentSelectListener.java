/*
 * Click listener bound to one Payment; a click passes that payment to setPayment on the page of
 * the enclosing PaymentPicker.
 */
package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.pages.PaymentPicker;

import app.shop.items.Payment;

public final class PaymentSelectListener implements View.OnClickListener {
    public final PaymentPicker outer;
    public final Payment payment;

    public PaymentSelectListener(PaymentPicker outer, Payment payment) {
        this.outer = outer;
        this.payment = payment;
    }

    @Override
    public final void onClick(View v) {
        outer.page.setPayment(payment);
    }
}
