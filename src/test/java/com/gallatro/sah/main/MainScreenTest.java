/*
 * Drives MainActivity under Robolectric with account 1001 signed in and checks the header, account
 * switching, logout, language change, menu navigation, the wheel prize and the search and
 * post-link ordering entries. Screens started by a click are read from the shadow's
 * started-activity queue. Dialogs and bottom sheets are located through ShadowDialog or the
 * fragment manager. Steps that depend on network replies, such as the header refresh, user search
 * and post lookup, finish on other threads, so they are awaited with waitFor. Purely local steps
 * are asserted right after a click or after idling the main looper.
 */
package com.gallatro.sah.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.StandInTest;
import com.gallatro.sah.activities.ExChangeCoinActivity;
import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.FreeCoinActivity;
import com.gallatro.sah.activities.FrequentlyQuestionsActivity;
import com.gallatro.sah.activities.LauncherActivity;
import com.gallatro.sah.activities.LoginActivity;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.activities.RequestFollowActivity;
import com.gallatro.sah.activities.SubmitOrdersActivity;
import com.gallatro.sah.activities.TransactionsActivity;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.pages.GetOrderPage;
import com.gallatro.sah.pages.ShopPage;
import com.socialmediafaraz.speed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.order.AccountListDialog;
import app.order.BaseBottomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, and the ordering entries: search a user, post link. */
public class MainScreenTest extends StandInTest {
    /**
     * Signs in, then builds and fully sets up the activity with one boolean extra. The tests pass
     * "none" for the default screen, while "shop" and "is_gift_time" change what it opens with, as
     * the tests below check.
     */
    private MainActivity main(String extra) {
        signIn("1001");
        Intent intent = new Intent().putExtra(extra, true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String next(MainActivity a) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // return successive starts, and null means nothing further was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String toast() {
        // The app's toasts use a custom view, so the text is read from R.id.toast_text. The result
        // is null before any toast has been shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static Dialog dialogWith(int id) {
        // The latest dialog may be an earlier one still on screen; requiring the given view to be
        // present ensures the intended dialog is returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Row i of a list, once the list has laid it out. */
    private static View row(RecyclerView list, int i) {
        // findViewByPosition only returns rows that have been laid out. The list is given an exact
        // width of 1080 and a height of at most 1920, so row i must fall within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void headerIsRefreshedFromInstagramAndFollowsTheCoinBroadcast() {
        signIn("1001");
        // The stale name makes the wait below prove that the header was refreshed from Instagram
        // rather than read from the DB.
        DB.init().update("1001", "username", "old.name");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(a, R.id.main_username_tv).equals("sara.design"));
        assertTrue(text(a, R.id.main_follow_coin_tv).endsWith(": 100"));
        // The coin is changed only in the DB; the header picks it up once the "ir.update.coin"
        // receiver runs, which idling the main looper makes happen.
        DB.init().update("1001", "general_coin", "345");
        a.getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(a, R.id.main_general_coin_tv).endsWith(": 345"));
    }

    @Test
    public void accountsExpandAndARowSwitchesTheAccount() {
        MainActivity a = main("none");
        // The second account is added after the activity is built; the expanded list still counts
        // both accounts.
        DB.init().addAccount("1002", "cookie2", "token2");
        a.findViewById(R.id.account_arrow_iv).performClick();
        RecyclerView list = a.findViewById(R.id.recyclerView_ac);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        a.findViewById(R.id.main_accounts_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The account sheet is shown under the empty tag "", so it is found by that tag.
        RecyclerView sheet = ((AccountListDialog) a.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.recyclerView);
        // The third row of the sheet, past both accounts, starts LoginActivity.
        row(sheet, 2).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        // Row 1 of the inline list is account 1002. Choosing it stores its pk and token in AppData
        // and restarts through LauncherActivity.
        row(list, 1).performClick();
        assertEquals("1002", new AppData().getPk());
        assertEquals("token2", new AppData().getToken());
        assertEquals(LauncherActivity.class.getName(), next(a));
    }

    @Test
    public void logoutAfterConfirmRemovesTheAccount() {
        MainActivity a = main("none");
        a.findViewById(R.id.main_logout_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BaseBottomDialog sheet = null;
        // Keeps the last bottom dialog found. If none is showing, sheet stays null and the click
        // below fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseBottomDialog) sheet = (BaseBottomDialog) f;
        }
        sheet.getView().findViewById(R.id.positive_bt).performClick();
        // Confirming removes the only account, clears the login and sends the user to
        // FirstActivity.
        assertTrue(DB.init().getAccounts().isEmpty());
        assertFalse(new AppData().isLogin());
        assertEquals(FirstActivity.class.getName(), next(a));
    }

    @Test
    public void languageChangeRestartsAndTheSameLanguageOnlyCloses() {
        // English is stored first, so choosing English again is no change: the dialog just closes
        // and nothing is started.
        new AppData().setLanguage("en");
        MainActivity a = main("none");
        a.findViewById(R.id.main_language_bt).performClick();
        Dialog dialog = dialogWith(R.id.en_rb);
        dialog.findViewById(R.id.en_rb).performClick();
        dialog.findViewById(R.id.save_bt).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next(a));
        a.findViewById(R.id.main_language_bt).performClick();
        dialog = dialogWith(R.id.ar_rb);
        dialog.findViewById(R.id.ar_rb).performClick();
        dialog.findViewById(R.id.save_bt).performClick();
        // A different language is stored, then the app restarts through LauncherActivity and this
        // activity finishes.
        assertEquals("ar", new AppData().getLanguage());
        assertEquals(LauncherActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuOpensEachScreenAndTheShopExtraShowsTheShop() {
        MainActivity a = main("none");
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.main_page_container) instanceof GetOrderPage);
        // The two arrays are parallel: button i must start screen i.
        int[] buttons = {R.id.main_faq_bt, R.id.main_free_coin_bt, R.id.main_exchange_bt, R.id.main_orders_bt, R.id.main_transactions_bt};
        Class<?>[] screens = {FrequentlyQuestionsActivity.class, FreeCoinActivity.class, ExChangeCoinActivity.class, SubmitOrdersActivity.class, TransactionsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(a));
        }
        a.findViewById(R.id.main_close_bt).performClick();
        assertTrue(a.isFinishing());
        MainActivity shop = main("shop");
        assertTrue(shop.getSupportFragmentManager().findFragmentById(R.id.main_page_container) instanceof ShopPage);
    }

    @Test
    public void wheelPrizeIsClaimedAndShownInTheHeader() {
        MainActivity a = main("is_gift_time");
        Dialog wheel = dialogWith(R.id.spin_bt);
        wheel.findViewById(R.id.spin_bt).performClick();
        // Advances the main looper's clock by five seconds so that delayed work started by the
        // spin runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> !wheel.isShowing() && !text(a, R.id.main_general_coin_tv).endsWith(": 100"));
        // The prize is the rise over the starting 100 coins; for example, a balance of 150 means
        // 50 was won, which must be one of WHEEL_PRIZES.
        int won = DB.init().getAccount().getGeneral_coin() - 100;
        assertTrue(MainActivity.WHEEL_PRIZES.contains(won));
        assertTrue(text(a, R.id.main_general_coin_tv).endsWith(": " + (100 + won)));
    }

    @Test
    public void searchListsUsersAndAPickOpensTheFollowOrder() {
        MainActivity a = main("none");
        a.findViewById(R.id.main_search_user_bt).performClick();
        Dialog dialog = dialogWith(R.id.search_bt);
        ((EditText) dialog.findViewById(R.id.username_et)).setText("ab");
        dialog.findViewById(R.id.search_bt).performClick();
        assertEquals(a.getString(R.string.enter_username_completly), toast());
        ((EditText) dialog.findViewById(R.id.username_et)).setText("meh");
        dialog.findViewById(R.id.search_bt).performClick();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The adapter is set only when search results arrive.
        waitFor(() -> list.getAdapter() != null);
        row(list, 0).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(RequestFollowActivity.class.getName(), intent.getComponent().getClassName());
        // The picked user reaches RequestFollowActivity as a JSON string in the "user" extra.
        assertTrue(intent.getStringExtra("user").contains("mehdi.photo"));
    }

    @Test
    public void postLinkOpensThePostDialogAndABadLinkToasts() {
        MainActivity a = main("none");
        a.findViewById(R.id.main_post_link_bt).performClick();
        Dialog dialog = dialogWith(R.id.search_bt);
        ((EditText) dialog.findViewById(R.id.username_et)).setText("https://instagram.com/p/nothing9/");
        dialog.findViewById(R.id.search_bt).performClick();
        waitFor(() -> a.getString(R.string.post_not_found).equals(toast()));
        ((EditText) dialog.findViewById(R.id.username_et)).setText("https://instagram.com/p/B3food01/");
        dialog.findViewById(R.id.search_bt).performClick();
        // A found post opens its dialog with the like button.
        dialogWith(R.id.like_bt).dismiss();
        // The found post is also added to the main screen's post list, and tapping its image opens
        // the same dialog again.
        RecyclerView posts = a.findViewById(R.id.main_posts_rv);
        waitFor(() -> posts.getAdapter() != null);
        row(posts, 0).findViewById(R.id.imageView).performClick();
        assertTrue(dialogWith(R.id.like_bt).isShowing());
    }
}
