/*
 * Opens a detail dialog for one payment row when it is tapped. It loads payment_dialog into an
 * untitled, full-width dialog and maps the payment's coin type and market codes to localized
 * labels. It fills in the coin, formatted price, order id, date and time, and sets the close
 * button to cancel the dialog through CloseDialogClickListener. A new dialog is built on every
 * tap.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gallatro.sah.adapters.PaymentAdapter;
import com.gallatro.sah.classes.Payment;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.AppUtils;

public final class PaymentDetailClickListener implements View.OnClickListener {
    public final PaymentAdapter.ViewHolder holder;
    public final Payment payment;

    public PaymentDetailClickListener(final PaymentAdapter.ViewHolder holder, final Payment payment) {
        this.holder = holder;
        this.payment = payment;
    } // End of method PaymentDetailClickListener.

    @Override
    public final void onClick(View view) {
        // The row view's context is used both for the dialog and for every string lookup below.
        final Dialog payment_dialog = new Dialog(holder.payment_item.getContext());
        payment_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payment_dialog.setContentView(R.layout.payment_dialog);
        Window window = payment_dialog.getWindow();
        // The window is sized after setContentView: full width with wrapped height, and a
        // transparent background so the layout supplies its own shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only follow and general are mapped; any other type leaves type_tv as the layout defines
        // it, and a null type throws NullPointerException.
        if (payment.getType().equals("follow")) {
            payment_dialog.<AppCompatTextView>findViewById(R.id.type_tv).setText(holder.payment_item.getContext().getString(R.string.follow_coin));
        } else if (payment.getType().equals("general")) {
            payment_dialog.<AppCompatTextView>findViewById(R.id.type_tv).setText(holder.payment_item.getContext().getString(R.string.general_coin));
        } // End of if statement.
        // Any market code other than bazzar, myket or zarinpal, including an empty string, falls
        // through to the paypal label; a null code throws NullPointerException.
        if (payment.getMarket_type().equals("bazzar")) {
            payment_dialog.<AppCompatTextView>findViewById(R.id.market_type_tv).setText(holder.payment_item.getContext().getString(R.string.from_bazzar));
        } else if (payment.getMarket_type().equals("myket")) {
            payment_dialog.<AppCompatTextView>findViewById(R.id.market_type_tv).setText(holder.payment_item.getContext().getString(R.string.from_myket));
        } else if (payment.getMarket_type().equals("zarinpal")) {
            payment_dialog.<AppCompatTextView>findViewById(R.id.market_type_tv).setText(holder.payment_item.getContext().getString(R.string.from_zarinpal));
        } else {
            payment_dialog.<AppCompatTextView>findViewById(R.id.market_type_tv).setText(holder.payment_item.getContext().getString(R.string.from_paypal));
        } // End of if statement.
        // The coin count is shown as a plain number, while the price goes through
        // AppUtils.formatPrice.
        payment_dialog.<AppCompatTextView>findViewById(R.id.coin_tv).setText(String.valueOf(payment.getCoin()));
        payment_dialog.<AppCompatTextView>findViewById(R.id.price_tv).setText(AppUtils.formatPrice(payment.getPrice()));
        // The order id, date and time are shown exactly as stored on the Payment, without
        // formatting.
        payment_dialog.<AppCompatTextView>findViewById(R.id.order_id_tv).setText(payment.getOrder_id());
        payment_dialog.<AppCompatTextView>findViewById(R.id.date_tv).setText(payment.getDate());
        payment_dialog.<AppCompatTextView>findViewById(R.id.time_tv).setText(payment.getTime());
        payment_dialog.findViewById(R.id.close_bt).setOnClickListener(new CloseDialogClickListener(payment_dialog));
        payment_dialog.show();
    } // End of method onClick.

} // End of class PaymentDetailClickListener.
