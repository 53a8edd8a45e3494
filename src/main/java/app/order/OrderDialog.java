/*
 * Bottom sheet for ordering comments on one post. It shows the post's image and counts and the
 * account's coins. A seek bar and a number field, kept in step with each other, choose how many
 * comments to order and show their cost in coins. setupViews builds all of this and is called
 * again after a successful order, so it re-reads the account and resets the form. commentCount and
 * coinTotal hold the chosen order for OrderClickListener. BaseDialog, Toast and HideProgress are
 * shared helpers for this package's click listeners and result callbacks.
 */
package app.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.onclicks.OnModelClick;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.socialmediafaraz.speed.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.WindowUtils;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OrderDialog extends BottomSheetDialogFragment implements OnModelClick {
    /**
     * Static, so one list is shared by every OrderDialog and outlives each of them.
     * OrderClickListener requires at least five entries before it will confirm an order.
     */
    public static List<String> selectedComments = new ArrayList();
    /**
     * Number of comments in the order. It is written by the seek bar listener, the text watcher,
     * setupViews and onCreateView.
     */
    public int commentCount;
    /**
     * Coin ceiling for the range. It is the account's coins when they are between 51 and 39999,
     * and 40000 (2 * maxCoinLimit) otherwise, including below 51.
     */
    public int maxCoin = 1000;
    public int maxCoinLimit = 20000;
    /**
     * Largest count on offer, computed as maxCoin / percent_comment with integer division. For
     * example, 3000 coins at 15 per comment gives 200.
     */
    public int maxComment = 0;
    public View rootView;
    public RecyclerView recyclerView;
    public AppCompatTextView coinTv;
    public AppCompatTextView commentTv;
    public AppCompatEditText commentEt;
    public AppCompatSeekBar seekBar;
    public InstagramUser user;
    public InstagramMedia media;
    /**
     * Cost in coins of commentCount, including extraPercent. OrderClickListener compares it with
     * the account's general coins.
     */
    public int coinTotal;
    public Account account;
    public MaterialCheckBox specialOrderCheck;
    /**
     * Percentage added on top of the base cost. A value of 0 adds nothing.
     */
    public int extraPercent = 0;
    /**
     * When false, the watcher treats the next change to commentEt as one made by code: it only
     * sets the flag back to true and skips its sync.
     */
    public boolean ignoreTextChange = false;
    /**
     * Supplies min_comment, percent_comment and special_order_percent, plus the saved comment
     * texts.
     */
    public final AppData settingsData = new AppData();
    public Dialog progressDialog;
    /**
     * Kept so that setupViews can remove the previous watcher before it adds a new one.
     */
    public TextWatcher commentWatcher;

    /**
     * Used when the system re-creates the fragment. user and media are then restored from the
     * arguments in onCreateView.
     */
    public OrderDialog() {
    }

    /**
     * The post and its owner are also saved into the arguments as JSON, so they can be restored
     * after re-creation through the no-argument constructor.
     */
    public OrderDialog(InstagramUser user, InstagramMedia media) {
        this.user = user;
        this.media = media;
        Bundle args = new Bundle();
        args.putString("user", new Gson().toJson(user));
        args.putString("media", new Gson().toJson(media));
        setArguments(args);
    }


    /**
     * Shows a plain two-button Dialog. The positive button gets a CancelThenClickListener2
     * wrapping okClick. A null cancelClick gives the negative button a DismissClickListener;
     * otherwise it gets a CancelDialogClickListener wrapping cancelClick.
     */
    public void BaseDialog(String title, String positive, String cancel, String description, View.OnClickListener okClick, View.OnClickListener cancelClick) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_dialog);
        Window window = dialog.getWindow();
        WindowUtils.applyLayout(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Color.TRANSPARENT);
        ((AppCompatTextView) dialog.findViewById(R.id.title_tv)).setText(title);
        ((AppCompatTextView) dialog.findViewById(R.id.description_tv)).setText(description);
        ((AppCompatTextView) dialog.findViewById(R.id.negative_bt)).setText(cancel);
        ((AppCompatTextView) dialog.findViewById(R.id.positive_bt)).setText(positive);
        dialog.findViewById(R.id.positive_bt).setOnClickListener(new CancelThenClickListener2(dialog, okClick));
        dialog.findViewById(R.id.negative_bt).setOnClickListener(cancelClick != null ? new CancelDialogClickListener(dialog, cancelClick) : new DismissClickListener(dialog));
        dialog.show();
    }

    /**
     * Null means no progress dialog has been stored, so there is nothing to hide.
     */
    public void HideProgress() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Long custom toast inflated from toast_layout and placed at the top of the screen. The result
     * callbacks use it to show server errors and messages.
     */
    public void Toast(String string) {
        View toastLayout = getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) getActivity().findViewById(R.id.toast_lyt));
        ((AppCompatTextView) toastLayout.findViewById(R.id.toast_text)).setText(string);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(ListBottomSheetShowListener.INSTANCE);
        return dialog;
    }

    /**
     * Builds or resets the whole form. It sets the post's stats and image, the coin limits from
     * the stored account, every listener, and a starting order of min_comment at its base cost.
     * rootView and media must already be set, as onCreateView ensures.
     */
    public final void setupViews() {
        rootView.findViewById(R.id.add_comment_bt).setOnClickListener(new CommentDialogClickListener(this));
        AppCompatTextView likeTv = (AppCompatTextView) rootView.findViewById(R.id.like_count_tv);
        AppCompatTextView commentCountTv = (AppCompatTextView) rootView.findViewById(R.id.comment_count_tv);
        AppCompatTextView viewTv = (AppCompatTextView) rootView.findViewById(R.id.view_count_tv);
        likeTv.setText(String.valueOf(media.getLike_count()));
        if (String.valueOf(media.getComment_count()).length() > 0) {
            commentCountTv.setText(String.valueOf(media.getComment_count()));
        } else {
            commentCountTv.setText("-");
        }
        rootView.findViewById(R.id.shop_button).setOnClickListener(new ShopClickListener(this));
        if (String.valueOf(media.getView_count()).length() > 0) {
            viewTv.setText(String.valueOf(media.getView_count()));
        } else {
            viewTv.setText("-");
        }
        ImageView image = (ImageView) rootView.findViewById(R.id.imageView);
        InstagramMedia media = this.media;
        // media type 8 is a carousel: show the first item's image
        Glide.with(getContext()).load((String.valueOf(media.getMedia_type()).equals("8") ? media.getCarousel_media().get(0).getImage_versions2() : media.getImage_versions2()).getCandidates().get(0).getUrl()).into(image);
        account = DB.init().getAccount();
        // For example, 3000 coins gives a maxCoin of 3000, while both 30 coins and 50000 coins
        // give 40000.
        if (account.getGeneral_coin() > 50 && account.getGeneral_coin() < maxCoinLimit * 2) {
            maxCoin = account.getGeneral_coin();
        } else {
            maxCoin = maxCoinLimit * 2;
        }
        coinTv = (AppCompatTextView) rootView.findViewById(R.id.coin_tv);
        commentTv = (AppCompatTextView) rootView.findViewById(R.id.comment_tv);
        commentEt = (AppCompatEditText) rootView.findViewById(R.id.comment_et);
        seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seekBar);
        ((AppCompatTextView) rootView.findViewById(R.id.user_coin_tv)).setText(getString(R.string.your_coins) + " : " + account.getGeneral_coin());
        specialOrderCheck = rootView.findViewById(R.id.special_order_cb);
        specialOrderCheck.setOnCheckedChangeListener(new SpecialOrderToggleListener(this));
        // With percent_comment 15 and maxCoin 3000, maxComment is 200. The bar then runs from 0 to
        // 200 minus min_comment, and progress 0 stands for min_comment.
        maxComment = maxCoin / settingsData.getSettings().getPercent_comment();
        seekBar.setMax(maxComment - settingsData.getSettings().getMin_comment());
        // Shows the base cost before any change, min_comment * percent_comment; for example, 10 *
        // 15 gives 150.
        coinTv.setText((settingsData.getSettings().getMin_comment() * settingsData.getSettings().getPercent_comment()) + " " + getString(R.string.coin));
        // Reset so that the next text change a watcher sees is taken as made by code.
        ignoreTextChange = false;
        commentEt.setText(String.valueOf(settingsData.getSettings().getMin_comment()));
        commentTv.setText(settingsData.getSettings().getMin_comment() + " " + getString(R.string.comment));
        ((AppCompatTextView) rootView.findViewById(R.id.min_tv)).setText(String.valueOf(settingsData.getSettings().getMin_comment()));
        ((AppCompatTextView) rootView.findViewById(R.id.max_tv)).setText(String.valueOf(maxComment));
        // setupViews runs again, so the watcher it added before is removed first.
        commentEt.removeTextChangedListener(commentWatcher);
        commentEt.addTextChangedListener(commentWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
                // A true flag means the user typed the change. A false flag means code called
                // setText, and the change only re-arms the flag.
                if (ignoreTextChange) {
                    int max = maxComment - settingsData.getSettings().getMin_comment();
                    // Values below the minimum update commentCount but leave the bar alone;
                    // OrderClickListener rejects counts under the minimum.
                    if (!AppUtils.isNumeric(commentEt.getText().toString()) || AppUtils.getInt(commentEt) < settingsData.getSettings().getMin_comment()) {
                        commentCount = AppUtils.getInt(commentEt);
                        return;
                    } else if (AppUtils.getInt(commentEt) <= maxComment) {
                        // Set here too, for a bar that is already in place and so fires nothing.
                        commentCount = AppUtils.getInt(commentEt);
                        // Progress is the count above min_comment: typing 25 with a minimum of 10
                        // gives progress 15. If the progress changes, onProgressChanged then
                        // rewrites the text and the cost.
                        seekBar.setProgress(AppUtils.getInt(commentEt) - settingsData.getSettings().getMin_comment());
                    } else {
                        // A value above maxComment is clamped. The bar moves to its end and the
                        // text is rewritten as maxComment.
                        seekBar.setProgress(max);
                        commentEt.setText(String.valueOf(maxComment));
                    }
                    // Puts the cursor back at the end, because a rewrite of the text would
                    // otherwise move it.
                    commentEt.setSelection(commentEt.getText().length());
                } else {
                    ignoreTextChange = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Cleared so that the setText below is seen by the watcher as made by code and is
                // not fed back to the bar.
                ignoreTextChange = false;
                commentTv.setText((settingsData.getSettings().getMin_comment() + progress) + " " + getString(R.string.comment));
                commentEt.setText(String.valueOf(settingsData.getSettings().getMin_comment() + progress));
                // The cost is (min_comment + progress) * percent_comment; for example, (10 + 15) *
                // 15 gives 375.
                int newVal = (((settingsData.getSettings().getMin_comment() + progress)) * settingsData.getSettings().getPercent_comment());
                if (extraPercent != 0) {
                    // The integer division happens before Math.round, so any fraction is already
                    // dropped. For example, 10 percent of 375 adds 37, for a total of 412.
                    newVal += Math.round(extraPercent * newVal / 100);
                }
                coinTv.setText(newVal + " " + getString(R.string.coin));
                commentCount = (settingsData.getSettings().getMin_comment() + progress);
                coinTotal = newVal;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // setProgress fires no callback when the progress does not change. For that reason, the
        // lines below set the text, cost and count to min_comment directly.
        seekBar.setProgress((settingsData.getSettings().getMin_comment() / settingsData.getSettings().getPercent_comment()) - (settingsData.getSettings().getMin_comment()));
        ignoreTextChange = false;
        commentEt.setText(String.valueOf(settingsData.getSettings().getMin_comment()));
        int newVal = (settingsData.getSettings().getMin_comment() * settingsData.getSettings().getPercent_comment());
        if (extraPercent != 0) {
            newVal += Math.round(extraPercent * newVal / 100);
        }
        coinTv.setText(newVal + " " + getString(R.string.coin));
        commentCount = settingsData.getSettings().getMin_comment();
        coinTotal = newVal;
        ((AppCompatTextView) rootView.findViewById(R.id.special_order_des_tv)).setText(getString(R.string.special_order_1) + " " + settingsData.getSettings().getSpecial_order_percent() + getString(R.string.special_order_2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // By this point the view exists. Its parent container is made transparent so that only the
        // layout's own background shows.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.set_comment_order_dialog, container, false);
        if (media == null) {
            // Re-created by the system: the post and its owner come back from the arguments.
            user = new Gson().fromJson(getArguments().getString("user"), InstagramUser.class);
            media = new Gson().fromJson(getArguments().getString("media"), InstagramMedia.class);
        }
        setupViews();
        // Resets the order to min_comment at base cost; this base cost does not include
        // extraPercent.
        commentCount = settingsData.getSettings().getMin_comment();
        coinTotal = (settingsData.getSettings().getMin_comment() * settingsData.getSettings().getPercent_comment());
        rootView.findViewById(R.id.order_button).setOnClickListener(new OrderClickListener(this));
        return rootView;
    }

    /**
     * OnModelClick callback; the comment dialog's adapter is given this fragment as that callback.
     * It scrolls to the last text in the list, the same index CommentDialogClickListener uses. It
     * depends on recyclerView having been set by that listener.
     */
    @Override
    public void onClick() {
        String[] text = getResources().getStringArray(R.array.default_text);
        recyclerView.smoothScrollToPosition(text.length - 1 + settingsData.getCommentTexts().size());
    }
}
