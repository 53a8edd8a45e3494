/*
 * Bottom sheet for ordering likes on one post with coins. onCreateView restores the user and post
 * from the arguments when needed, then setupViews fills the counters and image, derives the
 * allowed like range from the account balance and the settings, and wires an edit text and a seek
 * bar that mirror each other. orderLikes and orderCoins hold the current choice, and the order
 * button's listener receives this dialog. suppressWatcher keeps text written from code from being
 * handled as typing.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.Candidates;
import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.Media;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.socialmediafaraz.speed.R;

import app.util.AppUtils;
import app.util.WindowUtils;

public class LikeOrderDialog extends BottomSheetDialogFragment {
    /**
     * All limits and prices come from appData.getSettings(): min_like, percent_like and
     * special_order_percent.
     */
    public final AppData appData = new AppData();
    public InstagramUser user;
    public InstagramMedia media;
    public Account account;
    public View rootView;
    public AppCompatTextView coinTextView, likeTextView;
    /**
     * maxCoins is the spending cap set in setupViews, with coinLimit × 2 = 100000 as its ceiling;
     * maxLikes is maxCoins / percent_like; orderLikes and orderCoins are the current selection.
     */
    public int maxCoins = 1000, coinLimit = 50000, orderLikes, orderCoins, maxLikes = 0;
    public AppCompatEditText likeEditText;
    public AppCompatSeekBar likeSeekBar;
    public MaterialCheckBox specialOrderCheckBox;
    public Dialog progressDialog;
    /**
     * A specialPercent equal to DEFAULT_VALUE means no surcharge is added to the coin price.
     */
    public final static int DEFAULT_VALUE = 0;
    public int specialPercent = 0;
    // While false, the next text change is skipped because it was set from code
    public boolean suppressWatcher = false;
    public TextWatcher likeWatcher;

    /**
     * Empty constructor for the fragment framework; user and media then stay null until
     * onCreateView reads them from the arguments.
     */
    public LikeOrderDialog() {
    }

    /**
     * The user and post are written as Gson JSON under "user" and "media", so a copy rebuilt
     * through the empty constructor can restore them.
     */
    public LikeOrderDialog(InstagramUser user, InstagramMedia media) {

        this.user = user;
        this.media = media;
        Bundle args = new Bundle();
        args.putString("user", new Gson().toJson(user));
        args.putString("media", new Gson().toJson(media));
        setArguments(args);
    }

    /**
     * Builds an untitled dialog from base_dialog, sized full width and content height on a
     * transparent background, and fills its title, description and two button labels.
     */
    public void BaseDialog(String title, String positive_button, String negative_button, String description, View.OnClickListener pbc, View.OnClickListener nbc) {
        final Dialog baseDialog = new Dialog(getActivity());
        baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        baseDialog.setContentView(R.layout.base_dialog);
        WindowUtils.applyLayout(baseDialog.getWindow(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Color.TRANSPARENT);
        ((TextView) baseDialog.findViewById(R.id.title_tv)).setText(title);
        ((TextView) baseDialog.findViewById(R.id.description_tv)).setText(description);
        ((TextView) baseDialog.findViewById(R.id.negative_bt)).setText(negative_button);
        ((TextView) baseDialog.findViewById(R.id.positive_bt)).setText(positive_button);
        baseDialog.findViewById(R.id.positive_bt).setOnClickListener(new CancelThenClickListener(baseDialog, pbc));
        // When nbc is null, a listener built from the dialog alone is used, so a null callback is
        // never handed on.
        baseDialog.findViewById(R.id.negative_bt).setOnClickListener(nbc != null ? new DismissThenClickListener(baseDialog, nbc) : new DismissClickListener(baseDialog));
        baseDialog.show();
    }

    /**
     * The null check covers calls made before any progress dialog was shown.
     */
    public void HideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Shows msg in the custom toast_layout at the top of the screen for the long duration.
     */
    public void Toast(String msg) {
        View layout = getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) getActivity().findViewById(R.id.toast_lyt));
        ((TextView) layout.findViewById(R.id.toast_text)).setText(msg);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener is attached before the dialog is returned, so it is in place for the
        // first show.
        dialog.setOnShowListener(RootBottomSheetShowListener.INSTANCE);
        return dialog;
    }

    /**
     * Fills every view from media, account and settings and resets the selection to min_like. It
     * can run more than once, so listeners are set or replaced rather than stacked.
     */
    public final void setupViews() {
        TextView like_count_tv, comment_count_tv, view_count_tv;
        like_count_tv = rootView.findViewById(R.id.like_count_tv);
        comment_count_tv = rootView.findViewById(R.id.comment_count_tv);
        view_count_tv = rootView.findViewById(R.id.view_count_tv);

        like_count_tv.setText(String.valueOf(media.getLike_count()));

        if (String.valueOf(media.getComment_count()).length() > 0) {
            comment_count_tv.setText(String.valueOf(media.getComment_count()));
        } else {
            comment_count_tv.setText("-");
        }
        if (String.valueOf(media.getView_count()).length() > 0) {
            view_count_tv.setText(String.valueOf(media.getView_count()));
        } else {
            view_count_tv.setText("-");
        }

        rootView.findViewById(R.id.shop_button).setOnClickListener(new ShopOpenListener(this));
        ImageView imageView = rootView.findViewById(R.id.imageView);
        // The image is the first candidate of the post, or of its first carousel item when the
        // media type is "8"; an empty candidate or carousel list throws here.
        String url = ((Candidates) (String.valueOf(media.getMedia_type()).equals("8") ? ((Media) media.getCarousel_media().get(0)).getImage_versions2() : media.getImage_versions2()).getCandidates().get(0)).getUrl();
        Glide.with(getContext()).load(url).into(imageView);
        account = DB.init().getAccount();
        // A balance between 51 and 99999 becomes the cap, so a balance of 3000 gives maxCoins
        // 3000; any other balance, including 50 or less, gives 100000.
        if (account.getGeneral_coin() > 50 && account.getGeneral_coin() < (coinLimit * 2)) {
            maxCoins = account.getGeneral_coin();
        } else {
            maxCoins = coinLimit * 2;
        }
        coinTextView = rootView.findViewById(R.id.coin_tv);
        likeTextView = rootView.findViewById(R.id.like_tv);
        likeEditText = rootView.findViewById(R.id.like_et);
        likeSeekBar = rootView.findViewById(R.id.seekBar);
        ((TextView) rootView.findViewById(R.id.user_coin_tv)).setText(getString(R.string.your_coins) + " : " + account.getGeneral_coin());
        specialOrderCheckBox = rootView.findViewById(R.id.special_order_cb);
        specialOrderCheckBox.setOnCheckedChangeListener(new OrderPercentListener(this));
        // Example: maxCoins 3000 and percent_like 10 give maxLikes 300; with min_like 20 the bar
        // runs 0 to 280, and progress p stands for min_like + p likes.
        maxLikes = maxCoins / appData.getSettings().getPercent_like();
        int max = maxLikes - appData.getSettings().getMin_like();
        likeSeekBar.setMax(max);
        // The starting price is min_like × percent_like, for example 20 × 10 = 200 coins.
        coinTextView.setText((appData.getSettings().getPercent_like() * appData.getSettings().getMin_like()) + " " + getString(R.string.coin));
        // Cleared so that a watcher still attached from an earlier call takes the next setText as
        // code-set and skips it.
        suppressWatcher = false;
        likeEditText.setText(String.valueOf(appData.getSettings().getMin_like()));
        likeTextView.setText(appData.getSettings().getMin_like() + " " + getString(R.string.like));
        ((TextView) rootView.findViewById(R.id.min_tv)).setText(String.valueOf(appData.getSettings().getMin_like()));
        ((TextView) rootView.findViewById(R.id.max_tv)).setText(String.valueOf(maxLikes));

        // setupViews runs again, so the watcher it added before is removed first.
        likeEditText.removeTextChangedListener(likeWatcher);
        likeEditText.addTextChangedListener(likeWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // true means the change came from the user, so the typed value is checked and
                // pushed into the bar.
                if (suppressWatcher) {
                    // This local shadows the field and holds the bar's top progress, for example
                    // 300 − 20 = 280.
                    int maxLikes = LikeOrderDialog.this.maxLikes - appData.getSettings().getMin_like();
                    if (AppUtils.isNumeric(
                            likeEditText.getText().toString())
                            && AppUtils.getInt(likeEditText) >= appData.getSettings().getMin_like()) {
                        if (
                                AppUtils.getInt(likeEditText) <= LikeOrderDialog.this.maxLikes) {
                            // Set here too, for a bar that is already in place and so fires nothing.
                            orderLikes = AppUtils.getInt(likeEditText);
                            // Progress is the typed value minus min_like, so typing 120 with
                            // min_like 20 moves the bar to 100.
                            likeSeekBar.setProgress(
                                    AppUtils.getInt(likeEditText) - appData.getSettings().getMin_like());
                        } else {
                            // Input above the limit is clamped: typing 500 with a limit of 300
                            // moves the bar to its end and rewrites the text as "300".
                            likeSeekBar.setProgress(maxLikes);
                            likeEditText.setText(String.valueOf(LikeOrderDialog.this.maxLikes));
                        }
                        // Moving the bar rewrites the text through onProgressChanged, so the
                        // cursor is put back at the end.
                        likeEditText.setSelection(likeEditText.getText().length());
                    } else {
                        // Input that is non-numeric or below min_like only updates orderLikes.
                        // The seek bar and coins stay unchanged.
                        orderLikes = AppUtils.getInt(likeEditText);
                    }
                } else {
                    // A skipped change re-arms the watcher, so the next edit is treated as typing
                    // again.
                    suppressWatcher = true;
                }

            }
        });

        likeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seek) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {
            }

            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                // Cleared so the watcher skips the setText two lines below instead of handling it
                // as typing and feeding it back into the bar.
                suppressWatcher = false;
                likeTextView.setText(appData.getSettings().getMin_like() + progress + " " + getString(R.string.like));
                likeEditText.setText(String.valueOf(appData.getSettings().getMin_like() + progress));
                // Example: progress 80, min_like 20 and percent_like 10 give 100 likes and 1000
                // coins; a specialPercent of 20 adds 200 for 1200.
                int newCoin = (appData.getSettings().getMin_like() + progress) * appData.getSettings().getPercent_like();
                if (specialPercent != DEFAULT_VALUE) {
                    newCoin += Math.round(specialPercent * newCoin / 100);
                }
                coinTextView.setText(newCoin + " " + getString(R.string.coin));
                orderLikes = appData.getSettings().getMin_like() + progress;
                orderCoins = newCoin;
            }
        });

        likeSeekBar.setProgress(appData.getSettings().getMin_like() / appData.getSettings().getPercent_like() - appData.getSettings().getMin_like());
        // The text is reset to min_like with the flag cleared, so the watcher treats it as
        // code-set.
        suppressWatcher = false;
        likeEditText.setText(String.valueOf(appData.getSettings().getMin_like()));
        // Same formula as onProgressChanged for the starting min_like: 20 likes at 10 coins each
        // with a 20 percent surcharge cost 200 + 40 = 240.
        int newCoin = appData.getSettings().getMin_like() * appData.getSettings().getPercent_like();
        if (specialPercent != DEFAULT_VALUE) {
            newCoin += Math.round(specialPercent * newCoin / 100);
        }
        coinTextView.setText(newCoin + " " + getString(R.string.coin));
        orderLikes = appData.getSettings().getMin_like();
        orderCoins = newCoin;
        ((TextView) rootView.findViewById(R.id.special_order_des_tv)).setText(getString(R.string.special_order_1) + " " + appData.getSettings().getSpecial_order_percent() + getString(R.string.special_order_2));

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View v = (View) getView().getParent();
        int color = 0x00000000;
        // Zero alpha makes the container behind the sheet transparent, as in the account dialog.
        v.setBackgroundColor(color);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.set_like_order_dialog, container, false);
        if (media == null) {
            // Re-created by the system: the post and its owner come back from the arguments.
            user = new Gson().fromJson(getArguments().getString("user"), InstagramUser.class);
            media = new Gson().fromJson(getArguments().getString("media"), InstagramMedia.class);
        }
        // The views are filled only after media is set, since setupViews reads it straight away.
        setupViews();
        // These replace the values setupViews stored with min_like and min_like × percent_like,
        // without specialPercent.
        orderLikes = appData.getSettings().getMin_like();
        orderCoins = appData.getSettings().getMin_like() * appData.getSettings().getPercent_like();
        rootView.findViewById(R.id.order_button).setOnClickListener(new OrderButtonClickListener(this));
        return rootView;
    }
}
