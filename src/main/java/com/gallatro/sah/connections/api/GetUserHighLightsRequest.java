/*
 * Asks for a user's highlights tray and reports only how many entries it holds, as an int, through
 * OnGetHighLightFinish. Network failures and unparseable replies both report 0, so an empty tray
 * and an error look the same to callers.
 */
package com.gallatro.sah.connections.api;

import com.gallatro.sah.onclicks.OnGetHighLightFinish;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserHighLightsRequest {

    private final String userid;
    private final OnGetHighLightFinish onFinish;

    public GetUserHighLightsRequest(String userid, OnGetHighLightFinish onFinish) {

        this.userid = userid;
        this.onFinish = onFinish;
    }

    public void execute(){

        // userid goes into the path unencoded, e.g. "42" gives "highlights/42/highlights_tray/".
        String url = String.format("highlights/%s/highlights_tray/",this.userid);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(0);
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                try {
                    // Only JSONException is caught below; an IOException while reading the body
                    // leaves onResponse without any onFinish call.
                    String s1 = response.body().string();
                    JSONObject object1 = new JSONObject(s1);
                    // A reply without "tray" throws here, and zero is reported as on a network failure.
                    JSONArray  array = object1.getJSONArray("tray");
                    onFinish.onFinish(array.length());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFinish.onFinish(0);
                }
            }
        };

        new GetRequest(url, callback).execute();
    }
}
