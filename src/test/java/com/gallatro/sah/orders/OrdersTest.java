/*
 * Runs like, comment and follow orders end to end against the app's server, whose stored orders
 * and accounts the base class exposes as service, and checks the own-orders tabs and the
 * transactions screen. Before each test, account 1001 signs in, settings come from a synchronous
 * splash call, and the static comment selection is cleared. An order passes from an entry (the
 * post dialog or RequestFollowActivity) to an order sheet that prices the typed count, then to a
 * confirm sheet that sends it; the charge is read back from the DB, service.account and lastOrder.
 * Some tests recreate the activity while a sheet shows to check that it survives rotation.
 */
package com.gallatro.sah.orders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallatro.sah.StandInTest;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.activities.RequestFollowActivity;
import com.gallatro.sah.activities.SubmitOrdersActivity;
import com.gallatro.sah.activities.TransactionsActivity;
import com.gallatro.sah.adapters.ViewPagerAdapter;
import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.pages.SubmitOrderPage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.order.BaseBottomDialog;
import app.order.LikeOrderDialog;
import app.order.OrderDialog;
import app.order.TabIndicatorView;
import app.order.UserSearchDialog;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Like, comment and follow orders, own orders in tabs, transactions. */
public class OrdersTest extends StandInTest {
    @Before
    public void signedIn() throws Exception {
        signIn("1001");
        // execute() runs the request on this thread, so prices and minimums are stored before any
        // screen opens.
        new AppData().setSettings(api().getSplashData("", AppUtils.createParams()).execute().body());
        // selectedComments is static and would otherwise carry checked texts from one test into
        // the next.
        OrderDialog.selectedComments.clear();
    }

    private static RetrofitApi api() {
        return RetrofitService.getRetrofit().create(RetrofitApi.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, which is how the coin labels below are recomputed.
     */
    private static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.toast_text);
    }

    private static View dialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        // Returns the dialog's decor view, so findViewById searches the whole dialog window.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The newest shown fragment of that type. */
    private static <T extends Fragment> T sheet(FragmentActivity a, Class<T> type) {
        // A one-element array lets the lambda store its find. The loop keeps the last match in
        // fragment-manager order, and only fragments whose view exists count as shown.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Row i of a list, once the list has laid it out. */
    private static View row(RecyclerView list, int i) {
        // findViewByPosition only returns rows that have been laid out, so the list is measured at
        // 1080 wide and at most 1920 high first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    /**
     * Kept as a field so a test can recreate the activity that post built.
     */
    private ActivityController<MainActivity> main;

    /** Main with the post dialog of that post, and the order button pressed. */
    private MainActivity post(String code, int button) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        // The link goes straight into submitPostLink, passed as both arguments, without opening
        // the link dialog first.
        AppCompatEditText link = new AppCompatEditText(a);
        link.setText("https://instagram.com/p/" + code + "/");
        a.submitPostLink(link, link);
        dialog(button).findViewById(button).performClick();
        return a;
    }

    private Order lastOrder() {
        // The newest order is the last one stored; an empty list would throw here.
        return service.orders("1001").get(service.orders("1001").size() - 1);
    }

    @Test
    public void likeOrderWithSpecialSurchargeIsChargedAndShown() {
        sheet(post("B3food01", R.id.like_bt), LikeOrderDialog.class);
        // The old view is gone after recreation, so the sheet is looked up again in the new
        // activity.
        MainActivity a = main.recreate().get(); // turned while the order sheet shows
        View v = sheet(a, LikeOrderDialog.class).getView();
        ((CompoundButton) v.findViewById(R.id.special_order_cb)).setChecked(true);
        type(v, R.id.like_et, "30");
        type(v, R.id.like_et, "10"); // exactly the minimum takes the minimum's price
        // 10 likes cost 12 coins, and 50 cost 60 below: 1.2 coins per like with the special box
        // checked.
        assertEquals("12 " + a.getString(R.string.coin), text(v, R.id.coin_tv));
        type(v, R.id.like_et, "50");
        assertEquals("60 " + a.getString(R.string.coin), text(v, R.id.coin_tv));
        v.findViewById(R.id.order_button).performClick();
        dialog(R.id.positive_bt).findViewById(R.id.positive_bt).performClick();
        // The local balance drops from 100 by the 60 charged once the server has replied.
        waitFor(() -> DB.init().getAccount().getGeneral_coin() == 40);
        Order o = lastOrder();
        // The stored link is the post URL without its trailing slash.
        assertEquals("like 50 tehran.food true https://instagram.com/p/B3food01",
                o.getOrder_type() + " " + o.getOrder_count() + " " + o.getUsername() + " " + o.isSpecial() + " " + o.getOrder_link());
        assertEquals(40, service.account("1001").getGeneral_coin());
        // The sheet's balance label is updated in place after the order.
        assertTrue(text(v, R.id.user_coin_tv).endsWith(" 40"));
    }

    @Test
    public void likeOrderRefusesSmallOrdersMissingCoinsAndPrivateAccounts() {
        MainActivity a = post("B3food01", R.id.like_bt);
        LikeOrderDialog d = sheet(a, LikeOrderDialog.class);
        View v = d.getView();
        // 5 likes is under the minimum, so a toast starts with min_order_is.
        type(v, R.id.like_et, "5");
        v.findViewById(R.id.order_button).performClick();
        assertTrue(toast().startsWith(a.getString(R.string.min_order_is)));
        ((CompoundButton) v.findViewById(R.id.special_order_cb)).setChecked(true);
        // 100 special likes would cost 120 coins, more than the balance.
        type(v, R.id.like_et, "100");
        v.findViewById(R.id.order_button).performClick();
        assertEquals(a.getString(R.string.not_enough_coin), toast());
        // Only the owner changes, to a private account; reusing d.media keeps the same post.
        InstagramUser ali = new Gson().fromJson("{\"pk\":\"1004\",\"username\":\"ali.travel\",\"is_private\":true}", InstagramUser.class);
        new LikeOrderDialog(ali, d.media).show(a.getSupportFragmentManager(), "");
        View p = sheet(a, LikeOrderDialog.class).getView();
        p.findViewById(R.id.order_button).performClick();
        assertEquals(a.getString(R.string.private_warning), text(dialog(R.id.description_tv), R.id.description_tv));
        // The service's order count is unchanged at 1, so none of the three refusals reached the
        // server.
        assertEquals(1, service.orders("1001").size());
    }

    private static void addText(RecyclerView list, int addRow, String s) {
        // The first click on edit_bt opens the row for editing and the second saves the typed
        // text.
        View r = row(list, addRow);
        r.findViewById(R.id.edit_bt).performClick();
        type(r, R.id.text_et, s);
        r.findViewById(R.id.edit_bt).performClick();
    }

    @Test
    public void commentOrderNeedsFiveTextsAndSendsThemJoined() {
        sheet(post("B3food01", R.id.comment_bt), OrderDialog.class);
        MainActivity a = main.recreate().get();
        View v = sheet(a, OrderDialog.class).getView();
        type(v, R.id.comment_et, "8");
        type(v, R.id.comment_et, "5");
        // 5 comments cost 15 coins, so 3 coins per comment; the earlier 8 only checks that the
        // label follows the latest value.
        assertEquals("15 " + a.getString(R.string.coin), text(v, R.id.coin_tv));
        v.findViewById(R.id.add_comment_bt).performClick();
        RecyclerView list = dialog(R.id.submit_bt).findViewById(R.id.recyclerView);
        // The ready-made texts fill the first n rows, so the texts added by hand land at rows n
        // and n+1.
        String[] ready = a.getResources().getStringArray(R.array.default_text);
        int n = ready.length;
        addText(list, n, "Yummy");
        addText(list, n + 1, "Bye");
        View own = row(list, n);
        own.findViewById(R.id.edit_bt).performClick();
        type(own, R.id.text_et, "Yummy!");
        own.findViewById(R.id.edit_bt).performClick();
        row(list, n + 1).findViewById(R.id.delete_bt).performClick();
        // In this confirm dialog, the negative button is the one that deletes the text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Only "Yummy!" remains among the saved own texts once the deletion is stored.
        waitFor(() -> new AppData().getCommentTexts().size() == 1);
        assertEquals("Yummy!", new AppData().getCommentTexts().get(0).getText());
        assertEquals(n + 2, list.getAdapter().getItemCount());
        // Four checked texts are one short of the five needed.
        for (int i = 0; i < 4; i++) row(list, i).findViewById(R.id.check_cb).performClick();
        v.findViewById(R.id.order_button).performClick();
        assertEquals(a.getString(R.string.comment_text_min), toast());
        row(list, n).findViewById(R.id.check_cb).performClick();
        v.findViewById(R.id.order_button).performClick();
        dialog(R.id.positive_bt).findViewById(R.id.positive_bt).performClick();
        // 100 minus the 15 charged for five comments.
        waitFor(() -> DB.init().getAccount().getGeneral_coin() == 85);
        // order_value joins the checked texts with "-" in list order: the four ready texts, then
        // the own one.
        assertEquals("comment " + String.join("-", ready[0], ready[1], ready[2], ready[3], "Yummy!"),
                lastOrder().getOrder_type() + " " + lastOrder().getOrder_value());
    }

    @Test
    public void followOrderGoesToTheAccountPickedByUsername() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestFollowActivity.class)
                .putExtra("user", "{\"pk\":\"1002\",\"username\":\"mehdi.photo\",\"follower_count\":7,\"is_private\":false}");
        ActivityController<RequestFollowActivity> screen = Robolectric.buildActivity(RequestFollowActivity.class, intent).setup();
        EditText username = screen.get().findViewById(R.id.username_et);
        username.setText("tehran");
        // The search IME action opens the user search sheet.
        username.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = sheet(screen.get(), UserSearchDialog.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter() != null);
        RequestFollowActivity a = screen.recreate().get(); // turned while the search sheet shows
        View root = a.getWindow().getDecorView();
        // The original target still shows after recreation, before any pick.
        assertEquals("mehdi.photo", text(root, R.id.username_tv));
        RecyclerView users = sheet(a, UserSearchDialog.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> users.getAdapter() != null);
        row(users, 0).performClick();
        // Picking the first search result switches the target to tehran.food.
        waitFor(() -> text(root, R.id.username_tv).equals("tehran.food"));
        type(root, R.id.follow_et, "30");
        type(root, R.id.follow_et, "10");
        // 10 follows cost 20 coins, so 2 each; the 20 ordered below cost 40, taking follow_coin
        // from 100 to 60.
        assertEquals("20 " + a.getString(R.string.coin), text(root, R.id.coin_tv));
        type(root, R.id.follow_et, "20");
        a.findViewById(R.id.order_button).performClick();
        sheet(a, BaseBottomDialog.class).getView().findViewById(R.id.positive_bt).performClick();
        waitFor(() -> DB.init().getAccount().getFollow_coin() == 60);
        Order o = lastOrder();
        // For follows, the order link is built from the target's username.
        assertEquals("follow 20 tehran.food https://instagram.com/tehran.food",
                o.getOrder_type() + " " + o.getOrder_count() + " " + o.getUsername() + " " + o.getOrder_link());
        assertEquals(60, service.account("1001").getFollow_coin());
        assertTrue(text(root, R.id.user_coin_tv).endsWith(" 60"));
        // The "ir.update.coin" broadcast is what lets the main header pick up the new balance.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ir.update.coin".equals(i.getAction())));
    }

    @Test
    public void followOrderRefusesSmallOrdersAndMissingCoins() {
        // 30 follow coins is less than the 40 that 20 follows cost, so the second attempt below is
        // refused.
        DB.init().update("1001", "follow_coin", "30");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestFollowActivity.class)
                .putExtra("user", "{\"pk\":\"1002\",\"username\":\"mehdi.photo\"}");
        RequestFollowActivity a = Robolectric.buildActivity(RequestFollowActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        type(root, R.id.follow_et, "5");
        a.findViewById(R.id.order_button).performClick();
        assertTrue(toast().contains(a.getString(R.string.min_order_is)));
        type(root, R.id.follow_et, "20");
        a.findViewById(R.id.order_button).performClick();
        assertEquals(a.getString(R.string.not_enough_coin), toast());
        assertEquals(1, service.orders("1001").size());
    }

    private static SubmitOrderPage page(ViewPager pager, int i) {
        // Pages come from the ViewPagerAdapter's getItem, and a page's view can be null until the
        // pager has created it.
        return (SubmitOrderPage) ((ViewPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private void followOrder(String username) throws Exception {
        JsonObject body = AppUtils.createParams();
        body.addProperty("username", username);
        body.addProperty("order_type", "follow");
        body.addProperty("order_count", 10);
        // Places a 10-follow order directly through the API and blocks until the reply arrives.
        api().setOrder(new AppData().getToken(), body).execute();
    }

    @Test
    public void ownOrdersShowInThreeTabsRefreshAndFilterByUsername() throws Exception {
        followOrder("mehdi.photo");
        String url = AppData.BaseUrl;
        // Nothing is expected to answer on loopback port 1, so the first load fails, shows a toast
        // and hides the progress bar.
        AppData.BaseUrl = "http://127.0.0.1:1/";
        SubmitOrdersActivity a = Robolectric.buildActivity(SubmitOrdersActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        AppData.BaseUrl = url;
        a.findViewById(R.id.refresh_iv).performClick();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Once page 2 has a view, the pager has built all three tabs.
        waitFor(() -> pager.getAdapter() != null && page(pager, 2).getView() != null);
        assertEquals(1, rows(page(pager, 0).getView()));
        followOrder("tehran.food");
        a.findViewById(R.id.refresh_iv).performClick();
        waitFor(() -> page(pager, 0).getView() != null && rows(page(pager, 0).getView()) == 2);
        // The tab strip's first child holds one view per tab; the third is labeled comment.
        ViewGroup tabs = (TabIndicatorView) ((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(a.getString(R.string.comment), ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, rows(page(pager, 1).getView()));
        // The third tab has no orders, so it shows its empty layout.
        assertEquals(View.VISIBLE, page(pager, 2).getView().findViewById(R.id.empty_lyt).getVisibility());
        View follow = page(pager, 0).getView();
        assertEquals(2, rows(follow));
        // The upper-case query still matches tehran.food, so the filter ignores case.
        type(follow, R.id.search_et, "TEHRAN");
        follow.findViewById(R.id.search_bt).performClick();
        assertEquals(1, rows(follow));
        type(follow, R.id.search_et, "nobody");
        follow.findViewById(R.id.search_bt).performClick();
        // A query that matches nothing empties the list and shows the empty layout.
        assertEquals(0, rows(follow));
        assertEquals(View.VISIBLE, follow.findViewById(R.id.empty_lyt).getVisibility());
    }

    @Test
    public void transactionsLoadOnRetryAndShowPaymentDetails() {
        String url = AppData.BaseUrl;
        // With the base URL on loopback port 1 the first load fails, shows server_error and
        // reveals the retry button.
        AppData.BaseUrl = "http://127.0.0.1:1/";
        TransactionsActivity a = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        waitFor(() -> a.refresh_bt.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.server_error), toast());
        AppData.BaseUrl = url;
        a.refresh_bt.performClick();
        waitFor(() -> a.recyclerView.getAdapter() != null);
        row(a.recyclerView, 0).performClick();
        View d = dialog(R.id.market_type_tv);
        // The detail dialog shows the market, coins, a price with a thousands separator and the
        // store order id.
        assertEquals(a.getString(R.string.from_bazzar) + " 200 20,000 GPA.1001-0001",
                text(d, R.id.market_type_tv) + " " + text(d, R.id.coin_tv) + " " + text(d, R.id.price_tv) + " " + text(d, R.id.order_id_tv));
    }
}
