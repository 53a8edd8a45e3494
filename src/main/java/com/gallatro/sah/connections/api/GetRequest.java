/*
 * Builds one OkHttp request for a relative API path and sends it asynchronously to the caller's
 * Callback; each request class in this package creates one per call. The base address is
 * AppData.InstagramUrl when set, otherwise the built-in string decoded in init. The user agent and
 * cookie come from InstaApi at construction time, because the request is built once in the
 * constructor and execute only sends it.
 */
package com.gallatro.sah.connections.api;

import android.util.Base64;

import com.gallatro.sah.loader.AppData;

import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Builds one GET request (a POST when given a form body) when constructed. execute sends that
 * request and hands the outcome to the callback.
 */
public class GetRequest {

    /**
     * Each GetRequest creates its own OkHttpClient, so requests do not share a connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    private final Callback callback;

    /**
     * Built once by init and reused by every execute call.
     */
    private Request request;

    /**
     * Set only by the three-argument constructor, before init runs; when present, init turns the
     * request into a POST.
     */
    private RequestBody body;

    /**
     * The path is appended to the base with no separator added, so "users/42/info/" becomes the
     * base followed directly by that text.
     */
    private void init(String urladdres){
        String server = "V1ZWb1UwMUhUa2xVVkZwTlpWUnNkMVJITVhOa1YwMTZWVzFvWVUwd2NHOVpiRTB4WVcxSmVVMUlXbHBYUlVwM1ZFUk9XbVZGZUROUVZEQTk=";

        // the base address is stored Base64-encoded four times
        server = new String(Base64.decode(server,Base64.NO_WRAP));
        server = new String(Base64.decode(server,Base64.NO_WRAP));
        server = new String(Base64.decode(server,Base64.NO_WRAP));
        server = new String(Base64.decode(server,Base64.NO_WRAP));

            Request.Builder builder = new Request.Builder();
            // AppData.InstagramUrl wins whenever it is non-null, even if empty; the decoded string
            // is only the fallback.
            builder.url((AppData.InstagramUrl != null ? AppData.InstagramUrl : server) + urladdres);

            String user_agent = InstaApi.getUserAgent();

            builder.addHeader("User-Agent", user_agent);
            builder.addHeader("Accept", "*/*");
            builder.addHeader("Accept-Language", "en;q=1, ru;q=0.9, ar;q=0.8");
            builder.addHeader("Content-type", "application/json; charset=UTF-8");

            builder.addHeader("X-IG-Connection-Type", "WIFI");
            builder.addHeader("X-IG-Capabilities", "AQ==");

            builder.addHeader("Connection", "close");

            builder.addHeader("Proxy-Connection", "keep-alive");

            // Read once here, so a cookie changed after construction is not seen by this request.
            String cookie = InstaApi.getCookie();
            builder.addHeader("Cookie", cookie);
            // Because body is a field, the three-argument constructor must assign it before
            // calling init; assigning it afterwards would leave the request a GET.
            if (body != null) builder.post(body);

            request = builder.build();

    }

    public GetRequest(String url, Callback callback) {
        this.callback = callback;

        init(url);
    }

    public GetRequest(String url, RequestBody body, Callback callback) {
        this.callback = callback;
        this.body = body;
        init(url);
    }

    public void execute() {
        // enqueue returns at once; the callback runs later on an OkHttp worker thread, not on the
        // caller's thread.
        client.newCall(request).enqueue(callback);
    }
}
