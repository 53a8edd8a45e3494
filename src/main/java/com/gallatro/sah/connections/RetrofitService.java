package com.gallatro.sah.connections;

import android.os.Handler;
import android.os.Looper;

import com.gallatro.sah.loader.AppData;

import app.network.interceptors.RequestInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the app's coin and order service at AppData.BaseUrl.
 */
public class RetrofitService {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // Built again when BaseUrl has been pointed elsewhere.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppData.BaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(RequestInterceptor.INSTANCE).build();
            // Replies are handed to the main thread, as Retrofit does on a device.
            retrofit = new Retrofit.Builder().baseUrl(AppData.BaseUrl).client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
