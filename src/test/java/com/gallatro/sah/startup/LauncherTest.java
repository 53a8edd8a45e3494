/*
 * Robolectric tests of the launcher's start-up paths: a signed-out user is sent to FirstActivity,
 * a daily coin reward is granted once and then MainActivity opens, a failed self-info request
 * offers a retry, an unrecognised token leads to logout, and an older installed version leads to
 * an update prompt. The static helpers are shared: launch builds an activity, sheet and click find
 * and press the newest bottom sheet, welcomeContinue finds the welcome dialog's continue button,
 * and next reads which activity was started. WelcomeLoginTest reuses sheet and click.
 */
package com.gallatro.sah.startup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallatro.sah.StandInTest;
import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.LauncherActivity;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.order.BaseBottomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and self info, daily coins. */
public class LauncherTest extends StandInTest {
    static LauncherActivity launch() {
        // setup() drives the activity through create, start and resume, so its views and first
        // requests exist before the test looks at them.
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** The newest bottom sheet once one is shown. */
    static BaseBottomDialog sheet(FragmentActivity a) {
        // A one-element array lets the lambda store its find, because a lambda may only read
        // effectively final locals.
        BaseBottomDialog[] found = new BaseBottomDialog[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Each later match overwrites found[0], so the last matching fragment in the
                // manager's list wins. A sheet whose view is not yet created is skipped.
                if (f instanceof BaseBottomDialog && f.getView() != null) found[0] = (BaseBottomDialog) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void click(BaseBottomDialog sheet, boolean positive) {
        // Relies on sheet() having returned a sheet with a view, and on that layout holding both
        // button ids.
        sheet.getView().findViewById(positive ? R.id.positive_bt : R.id.negative_bt).performClick();
    }

    /** The launcher's welcome dialog once it is showing. */
    static View welcomeContinue() {
        // The condition requires the dialog to be showing and to contain continue_bt, so the
        // lookup on the next line finds the button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.continue_bt) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.continue_bt);
    }

    static String next(LauncherActivity a) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next start
        // in order, or null once none remain.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void signedOutGoesToWelcomeScreen() {
        assertEquals(FirstActivity.class.getName(), next(launch()));
    }

    @Test
    public void dailyCoinsAreSavedOnceADayThenMainOpens() {
        // Signs in pk 1001, the account the login tests reach as sara.design.
        signIn("1001");
        LauncherActivity a = launch();
        welcomeContinue();
        // The rate text has its room beside skip.
        TextView rate = ShadowDialog.getLatestDialog().findViewById(R.id.rate_tv);
        // The text fits when the width left after both paddings is at least the measured width of
        // the whole string on one line.
        assertTrue(rate.getWidth() - rate.getTotalPaddingLeft() - rate.getTotalPaddingRight() >= rate.getPaint().measureText(rate.getText().toString()));
        welcomeContinue().performClick();
        BaseBottomDialog daily = sheet(a);
        assertTrue(daily.description.startsWith("10 "));
        click(daily, true);
        assertEquals(110, DB.init().getAccount().getFollow_coin());
        assertEquals(120, DB.init().getAccount().getGeneral_coin());
        // Read directly rather than through next() so that the extra can be checked as well.
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_gift_time", false));

        // The second launch of the day has no reward: continue opens Main straight away.
        LauncherActivity again = launch();
        welcomeContinue().performClick();
        assertEquals(MainActivity.class.getName(), next(again));
    }

    @Test
    public void failedSelfInfoOffersRetryThatWorksWhenTheServiceIsBack() {
        signIn("1001");
        // Port 1 on loopback refuses connections. BaseUrl is static, so every request fails until
        // it is pointed back at the service.
        AppData.BaseUrl = "http://127.0.0.1:1/";
        LauncherActivity a = launch();
        BaseBottomDialog failed = sheet(a);
        assertEquals(a.getString(R.string.startup_exit), failed.negativeText);
        assertEquals(View.VISIBLE, a.findViewById(R.id.refresh_iv).getVisibility());
        // The sheet can be cancelled; the refresh icon beneath it then retries.
        failed.getDialog().onBackPressed();
        // The wait for the old dialog to close keeps sheet() from picking up the cancelled sheet
        // after refresh is clicked.
        waitFor(() -> failed.getDialog() == null);
        a.findViewById(R.id.refresh_iv).performClick();
        // The retry still uses the dead address, so a new failure sheet appears. Only then is the
        // service address restored, so that pressing positive succeeds.
        BaseBottomDialog again = sheet(a);
        AppData.BaseUrl = service.url();
        click(again, true);
        // Reaching the welcome dialog shows that the retry succeeded.
        welcomeContinue();
    }

    @Test
    public void unknownAccountOffersLogout() {
        signIn("1001");
        // An unknown token makes the account unrecognised on the next launch.
        new AppData().setToken("expired");
        LauncherActivity a = launch();
        click(sheet(a), true);
        assertFalse(a.appData.isLogin());
        // Logging out also removes the stored accounts.
        assertTrue(DB.init().getAccounts().isEmpty());
        assertEquals(FirstActivity.class.getName(), next(a));
    }

    @Test
    public void newerVersionOffersUpdate() {
        signIn("1001");
        // versionCode 0 makes any version the service reports newer than the installed one.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.socialmediafaraz.speed").versionCode = 0;
        LauncherActivity a = launch();
        BaseBottomDialog update = sheet(a);
        assertEquals(a.getString(R.string.startup_update), update.positiveText);
        click(update, true);
        // The positive button opens the market's details URI for this package.
        assertEquals("bazaar://details?id=com.socialmediafaraz.speed",
                shadowOf(a).getNextStartedActivity().getDataString());
    }
}
