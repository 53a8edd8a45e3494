/*
 * Robolectric tests of the welcome screen and of login. They cover the language buttons, accepting
 * the terms only through the policy sheet, a retry after the splash request fails, a successful
 * sign-in stored in AppData and DB that restarts from LauncherActivity, and a wrong-password
 * toast. The helpers toast and login read the latest toast's text and submit the login form.
 * Bottom sheets are found and pressed with LauncherTest's sheet and click.
 */
package com.gallatro.sah.startup;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gallatro.sah.StandInTest;
import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.LauncherActivity;
import com.gallatro.sah.activities.LoginActivity;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;
import app.order.BaseBottomDialog;
import com.socialmediafaraz.speed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.gallatro.sah.startup.LauncherTest.click;
import static com.gallatro.sah.startup.LauncherTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Welcome screen, login. */
public class WelcomeLoginTest extends StandInTest {
    static String toast() {
        // Null when no toast has been shown.
        Toast toast = ShadowToast.getLatestToast();
        // Reads the toast_text view of the toast's custom layout, so this relies on the app's
        // toasts carrying that view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void languageButtonStoresTheLanguage() {
        FirstActivity a = Robolectric.buildActivity(FirstActivity.class).setup().get();
        a.findViewById(R.id.ar_bt).performClick();
        // A fresh AppData reads the stored language back.
        assertEquals("ar", new AppData().getLanguage());
    }

    @Test
    public void termsMustBeAcceptedThroughThePolicyBeforeLogin() {
        FirstActivity a = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The settings arrive after setup, so the test waits before comparing them with what
        // AppData stored.
        waitFor(() -> a.settings != null);
        assertEquals(a.settings.getPolicy_txt(), new AppData().getSettings().getPolicy_txt());
        a.findViewById(R.id.accept_bt).performClick();
        // With the box unticked, accept only toasts; the null check that follows shows that no
        // activity was started.
        assertEquals(a.getString(R.string.accept_term_bt), toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.policy_tv).performClick();
        // Accepting the policy sheet ticks the terms box, after which accept opens LoginActivity.
        click(sheet(a), true);
        assertTrue(((CheckBox) a.findViewById(R.id.terms_cb)).isChecked());
        a.findViewById(R.id.accept_bt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashFailureOffersRetry() {
        AppData.BaseUrl = "http://127.0.0.1:1/";
        FirstActivity a = Robolectric.buildActivity(FirstActivity.class).setup().get();
        BaseBottomDialog failed = sheet(a);
        AppData.BaseUrl = service.url();
        click(failed, true);
        // settings being set shows that the retried request loaded.
        waitFor(() -> a.settings != null);
    }

    static LoginActivity login(String username, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.username_et)).setText(username);
        ((EditText) a.findViewById(R.id.password_et)).setText(password);
        // The click only starts the request; callers wait for its result.
        a.findViewById(R.id.login_bt).performClick();
        return a;
    }

    @Test
    public void loginSignsInAndRestartsFromTheLauncher() {
        LoginActivity a = login("sara.design", "secret1");
        AppData appData = new AppData();
        // The result comes back after the click, so the test waits until AppData reports a login.
        waitFor(appData::isLogin);
        assertEquals("1001", appData.getPk());
        // The stored token must be the one the service holds for that account.
        assertEquals(service.account("1001").getToken(), appData.getToken());
        assertEquals("sara.design", DB.init().getAccount().getUsername());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity finishes itself after starting the launcher.
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordToasts() {
        LoginActivity a = login("sara.design", "wrong");
        // Waits for the failure toast, which appears only once the request has answered.
        waitFor(() -> toast() != null);
        assertEquals(a.getString(R.string.startup_sign_in_failed), toast());
        // A failed sign-in stores no account.
        assertTrue(DB.init().getAccounts().isEmpty());
    }
}
