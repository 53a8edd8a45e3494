package com.gallatro.sah;

import android.os.Looper;

import com.gallatro.sah.classes.Account;
import com.gallatro.sah.loader.AppData;
import com.gallatro.sah.loader.DB;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.billing.Billing;
import standin.instagram.InstagramServer;
import standin.service.CoinService;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-ins on loopback, resets their data and points the app at them before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected CoinService service;
    protected InstagramServer instagram;

    @Before
    public void startStandIns() throws Exception {
        service = CoinService.start();
        instagram = InstagramServer.start();
        service.reset();
        instagram.reset();
        Billing.reset();
        AppData.BaseUrl = service.url();
        AppData.InstagramUrl = instagram.url();
        // A new application comes with each test, so the database helper is made anew.
        Field db = DB.class.getDeclaredField("sql");
        db.setAccessible(true);
        db.set(null, null);
    }

    /** Signs pk in without the UI: the service's login, then what LoginActivity stores. */
    protected Account signIn(String pk) {
        String cookie = "sessionid=s-" + pk + "; ds_user_id=" + pk;
        Account account = new Gson().fromJson(service.login(pk, null, cookie).get("user"), Account.class);
        AppData appData = new AppData();
        appData.setPk(pk);
        appData.setToken(account.getToken());
        appData.setLogin(true);
        DB.init().addAccount(pk, cookie, account.getToken());
        DB.init().update(pk, "username", account.getUsername());
        DB.init().updateCoins(account);
        return account;
    }

    /** Runs the main looper until the condition holds; replies of the stand-ins arrive meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }
}
