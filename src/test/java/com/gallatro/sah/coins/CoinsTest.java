/*
 * Drives the coin features end to end against the CoinService and InstagramServer that StandInTest
 * sets up. Each test signs an account in, opens a screen with Robolectric, clicks its views, and
 * waits on the main looper until local state, the screen or the servers' records show the effect.
 * The helpers page, sheet, positive, text and toast find the main-screen page, a bottom sheet and
 * displayed texts; waitFor fails a test after 10 seconds.
 */
package com.gallatro.sah.coins;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.StandInTest;
import com.gallatro.sah.activities.ExChangeCoinActivity;
import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.FreeCoinActivity;
import com.gallatro.sah.activities.FrequentlyQuestionsActivity;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.pages.GetOrderPage;
import com.gallatro.sah.pages.ShopPage;
import com.socialmediafaraz.speed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.order.AntiBlockDialog;
import app.order.BaseBottomDialog;
import app.order.UserSearchDialog;
import standin.billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Earn coins, shop, exchange/transfer, free coins, FAQ. */
public class CoinsTest extends StandInTest {
    /** The main screen, on the earn-coins page or (shop) on the shop, and the page once it shows. */
    static <T extends Fragment> T page(boolean shop, Class<T> type) {
        // The shop extra picks which page MainActivity puts in main_page_container.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("shop", shop);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.main_page_container);
            // A view is required too, since tests read widgets right after this returns.
            return type.isInstance(f) && f.getView() != null;
        });
        return type.cast(a.getSupportFragmentManager().findFragmentById(R.id.main_page_container));
    }

    /**
     * Assumes the view with that id is a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The newest bottom sheet with the given description. */
    static BaseBottomDialog sheet(FragmentActivity a, String description) {
        // A one-element array is used because the lambda can only change an effectively final
        // variable.
        BaseBottomDialog[] found = new BaseBottomDialog[1];
        waitFor(() -> {
            // Later fragments overwrite earlier matches, so the last match in the manager's list
            // wins.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseBottomDialog && f.getView() != null && ((BaseBottomDialog) f).description.contains(description)) {
                    found[0] = (BaseBottomDialog) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void positive(BaseBottomDialog sheet) {
        sheet.getView().findViewById(R.id.positive_bt).performClick();
    }

    @Test
    public void doingALikeOrderCreditsCoinsAndMovesOn() {
        signIn("1001");
        new AppData().setInterval(1);
        GetOrderPage page = page(false, GetOrderPage.class);
        View v = page.getView();
        // Waits for the first order to show before switching to like orders, where the test
        // expects order 2.
        waitFor(() -> text(v, R.id.username_tv).equals("mehdi.photo"));
        v.findViewById(R.id.like_bt).performClick();
        waitFor(() -> page.order != null && page.order.getOrder_id().equals("2"));
        v.findViewById(R.id.do_bt).performClick();
        // do_orders is stored as text holding quoted ids, so the check looks for the id in quotes.
        waitFor(() -> DB.init().getAccount().getDo_orders().contains("\"2\""));
        assertTrue(instagram.media("2002").getAsJsonArray("likers").toString().contains("1001"));
        // The credit is checked in three places: the service's record, the local database and the
        // coin label.
        assertEquals(101, service.account("1001").getGeneral_coin());
        assertEquals(101, DB.init().getAccount().getGeneral_coin());
        assertTrue(text(page.getActivity().getWindow().getDecorView(), R.id.main_general_coin_tv).endsWith(" 101"));
        // After the anti-block interval the next order comes, never the done one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> page.order != null && page.order.getOrder_id().equals("5"));
    }

    @Test
    public void doneOrderIsReportedForItselfWhateverIsPressedMeanwhile() {
        signIn("1003");
        new AppData().setInterval(1);
        GetOrderPage page = page(false, GetOrderPage.class);
        View v = page.getView();
        v.findViewById(R.id.like_bt).performClick();
        // The order's picture replaces the scan animation.
        waitFor(() -> page.order != null && page.order.getOrder_id().equals("2") && ((ImageView) page.image_iv).getDrawable() != null);
        assertNull(page.anim_iv.getAnimation());
        v.findViewById(R.id.do_bt).performClick();
        // 151 is the balance after this first like; the later wait for 152 counts one more coin
        // from here.
        waitFor(() -> DB.init().getAccount().getGeneral_coin() == 151);
        // "Next" during the anti-block wait: the order it shows stays when the interval ends.
        v.findViewById(R.id.next_bt).performClick();
        waitFor(() -> page.order != null && page.order.getOrder_id().equals("5"));
        Order shown = page.order;
        // Two seconds is past the one-second interval, so any order change would have happened by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(shown, page.order);
        // "Next" before Instagram answers: the done order is still reported and credited.
        v.findViewById(R.id.do_bt).performClick();
        v.findViewById(R.id.next_bt).performClick();
        // The action result reaches GetOrderPage.update through OrderActionListener, which holds
        // the order it was made for, so pressing next does not lose the report.
        waitFor(() -> DB.init().getAccount().getGeneral_coin() == 152);
        assertEquals(152, service.account("1003").getGeneral_coin());
        assertTrue(instagram.media("2004").getAsJsonArray("likers").toString().contains("1003"));
    }

    @Test
    public void antiBlockIntervalStaysBetween1And30() {
        signIn("1001");
        AppData appData = new AppData();
        appData.setInterval(1);
        GetOrderPage page = page(false, GetOrderPage.class);
        page.getView().findViewById(R.id.anti_block_bt).performClick();
        // Idling lets the dialog's fragment transaction run so the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        AntiBlockDialog dialog = (AntiBlockDialog) page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AntiBlockDialog).findFirst().get();
        dialog.getView().findViewById(R.id.decrease_bt).performClick();
        assertEquals(1, appData.getInterval());
        // The upper bound is tested by setting the stored interval to 30 directly while the dialog
        // is open.
        appData.setInterval(30);
        dialog.getView().findViewById(R.id.increase_bt).performClick();
        assertEquals(30, appData.getInterval());
        assertEquals("30", text(dialog.getView(), R.id.interval_tv));
    }

    @Test
    public void signedOutAccountSkipsDoneOrdersAndOffersLogout() {
        signIn("1001");
        // Marking order 2 done and replacing the cookie with an expired session makes the
        // Instagram action on order 5 fail.
        DB.init().addDoOrder("2");
        DB.init().update("1001", "cookie", "sessionid=expired");
        GetOrderPage page = page(false, GetOrderPage.class);
        View v = page.getView();
        waitFor(() -> page.order != null);
        v.findViewById(R.id.like_bt).performClick();
        // Order 2 is in do_orders, so the like order of nima.music comes first.
        waitFor(() -> page.order != null && page.order.getOrder_id().equals("5"));
        v.findViewById(R.id.do_bt).performClick();
        positive(sheet(page.getActivity(), page.getString(R.string.coins_problem_login)));
        // Confirming the sheet signs out: no accounts remain, the login flag is cleared, and
        // FirstActivity is started.
        assertTrue(DB.init().getAccounts().isEmpty());
        assertFalse(new AppData().isLogin());
        assertEquals(FirstActivity.class.getName(), shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void shopBuysOnlyPaidPurchases() {
        signIn("1001");
        ShopPage page = page(true, ShopPage.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        RecyclerView follow = list.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals("100 follow coins", text(follow.getChildAt(0), R.id.title_tv));
        follow.getChildAt(0).performClick();
        // The confirmation sheet is found by the default payment's title in its description.
        positive(sheet(page.getActivity(), "Bazaar"));
        BaseBottomDialog failed = sheet(page.getActivity(), page.getString(R.string.coins_purchase_failed));
        // An unpaid purchase leaves the service balance unchanged, so nothing is credited before
        // billing reports paid.
        assertEquals(100, service.account("1001").getFollow_coin());
        Billing.setPaidForTests(true);
        // Pressing the failure sheet's positive button after billing is set to paid ends with 100
        // follow coins credited, from 100 to 200.
        positive(failed);
        waitFor(() -> DB.init().getAccount().getFollow_coin() == 200);
        assertEquals(200, service.account("1001").getFollow_coin());
    }

    @Test
    public void exchangeAndTransferChangeBalances() {
        signIn("1001");
        ExChangeCoinActivity a = Robolectric.buildActivity(ExChangeCoinActivity.class).setup().get();
        EditText count = a.findViewById(R.id.count_et);
        count.setText("10");
        a.findViewById(R.id.exchange_bt).performClick();
        // Exchanging 10 general coins moves the general label to 90 and the service's follow
        // balance to 105.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.general_coin_tv).endsWith(" 90"));
        assertEquals(105, service.account("1001").getFollow_coin());
        assertTrue(text(a.getWindow().getDecorView(), R.id.follow_coin_tv).endsWith(" 105"));

        ((EditText) a.findViewById(R.id.username_et)).setText("mehdi.photo");
        a.findViewById(R.id.search_bt).performClick();
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                RecyclerView users = f instanceof UserSearchDialog ? f.getView().findViewById(R.id.recyclerView) : null;
                if (users != null && users.getChildCount() > 0) {
                    // Clicks the first search result from inside the wait, as soon as the dialog's
                    // list has rows.
                    users.getChildAt(0).performClick();
                    return true;
                }
            }
            return false;
        });
        waitFor(() -> a.findViewById(R.id.user_lyt).getVisibility() == View.VISIBLE);
        ((android.widget.RadioButton) a.findViewById(R.id.follow_rb)).setChecked(true);
        count.setText("30");
        a.findViewById(R.id.transfer_bt).performClick();
        // Transferring 30 follow coins takes the sender from 105 to 75 and raises account 1002 to
        // 330.
        waitFor(() -> DB.init().getAccount().getFollow_coin() == 75);
        assertEquals(330, service.account("1002").getFollow_coin());

        // More than the balance is refused before anything is sent.
        count.setText("76");
        a.findViewById(R.id.transfer_bt).performClick();
        // No wait is needed: the refusal toast comes synchronously in the click, because 76
        // exceeds the 75 held.
        assertEquals(a.getString(R.string.not_enough_coin), toast());
        assertEquals(330, service.account("1002").getFollow_coin());
    }

    static String toast() {
        // The toast uses a custom view, so its text is read from toast_text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void freeCoinsShowTodaysRankingWithBonuses() {
        signIn("1001");
        FreeCoinActivity a = Robolectric.buildActivity(FreeCoinActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The ranking has three rows; the first two are checked along with their bonuses, 50 and
        // 30.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(text(list.getChildAt(0), R.id.username_tv).endsWith("mehdi.photo"));
        assertTrue(text(list.getChildAt(0), R.id.gift_tv).endsWith(" 50"));
        assertTrue(text(list.getChildAt(1), R.id.username_tv).endsWith("tehran.food"));
        assertTrue(text(list.getChildAt(1), R.id.gift_tv).endsWith(" 30"));
    }

    @Test
    public void telegramSupportWithoutTelegramToasts() {
        // With activity checking on, starting an intent that no installed activity handles throws.
        // The screen then takes its fallback path, which shows a toast whose text holds the
        // expected word.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FrequentlyQuestionsActivity a = Robolectric.buildActivity(FrequentlyQuestionsActivity.class).setup().get();
        a.findViewById(R.id.telegram_bt).performClick();
        assertTrue(toast().contains("تلگرام"));
    }
}
