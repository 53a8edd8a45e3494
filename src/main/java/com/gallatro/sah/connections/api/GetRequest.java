package com.gallatro.sah.connections.api;

import android.util.Base64;

import k.b0;
import k.c0;
import k.i_2;
import k.z;

/**
 * Builds one GET request when constructed. execute sends that request and hands the outcome to the
 * callback.
 */
public class GetRequest {

    private final z client = new z();

    private final i_2 callback;

    private c0 request;

    private void init(String urladdres){
        String server = "V1ZWb1UwMUhUa2xVVkZwTlpWUnNkMVJITVhOa1YwMTZWVzFvWVUwd2NHOVpiRTB4WVcxSmVVMUlXbHBYUlVwM1ZFUk9XbVZGZUROUVZEQTk=";

        // the base address is stored Base64-encoded four times
        server = new String(Base64.decode(server,Base64.NO_WRAP));
        server = new String(Base64.decode(server,Base64.NO_WRAP));
        server = new String(Base64.decode(server,Base64.NO_WRAP));
        server = new String(Base64.decode(server,Base64.NO_WRAP));

            c0.a builder = new c0.a();
            // The caller's path is appended to the decoded base with no separator added, so the
            // path and any query string must already be in their final form.
            builder.e(server + urladdres);

            String user_agent = InstaApi.getUserAgent();

            builder.c.a("User-Agent", user_agent);
            builder.c.a("Accept", "*/*");
            builder.c.a("Accept-Language", "en;q=1, ru;q=0.9, ar;q=0.8");
            builder.c.a("Content-type", "application/json; charset=UTF-8");

            builder.c.a("X-IG-Connection-Type", "WIFI");
            builder.c.a("X-IG-Capabilities", "AQ==");

            builder.c.a("Connection", "close");

            builder.c.a("Proxy-Connection", "keep-alive");

            // The user agent and cookie are read from InstaApi each time a request is built, so a
            // change there affects only later requests.
            String cookie = InstaApi.getCookie();
            builder.c.a("Cookie", cookie);

            request = builder.a();

    }

    public GetRequest(String url, i_2 callback) {
        this.callback = callback;

        init(url);
    }

    public void execute() {
        ((b0) client.a(request)).a(callback);
    }
}
