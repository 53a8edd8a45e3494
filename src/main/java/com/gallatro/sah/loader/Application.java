package com.gallatro.sah.loader;

import android.content.Context;

/**
 * Keeps the application context for AppData and DB.
 */
public class Application extends android.app.Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
