package com.gallatro.sah.connections.api;

import com.gallatro.sah.onclicks.OnGetHighLightFinish;

import java.io.IOException;

import k.g0;
import k.h_2;
import k.i_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports only how many highlight entries userid has, not the entries themselves.
 */
public class GetUserHighLightsRequest {

    private final String userid;
    private final OnGetHighLightFinish onFinish;

    public GetUserHighLightsRequest(String userid, OnGetHighLightFinish onFinish) {

        this.userid = userid;
        this.onFinish = onFinish;
    }

    public void execute(){

        String url = String.format("highlights/%s/highlights_tray/",this.userid);

        i_2 callback = new i_2() {
            @Override
            public void onFailure(h_2 request, IOException e) {
                // A network failure reports zero, which looks the same as a user with no
                // highlights.
                onFinish.onFinish(0);
            }

            @Override
            public void onResponse(h_2 request, g0 response) {
                try {
                    String s1 = response.k.p();
                    JSONObject object1 = new JSONObject(s1);
                    // A reply without "tray" throws here, before onFinish is called.
                    JSONArray  array = object1.getJSONArray("tray");
                    onFinish.onFinish(array.length());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        new GetRequest(url, callback).execute();
    }
}
