/*
 * Fetches one page of a user's posts, maps each element of "items" to InstagramMedia with Gson and
 * returns the list with the next-page cursor through OnGetUserMediaFinish. execute formats the
 * path, builds the callback and sends it through GetRequest, which calls back asynchronously.
 * Callers continue by creating a new instance with the returned cursor as max_id. Network errors,
 * empty bodies and malformed JSON all give a 503 "fail" result.
 */
package com.gallatro.sah.connections.api;

import android.text.TextUtils;

import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramUserMediaResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnGetUserMediaFinish;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserMediaRequest {

    private String userid;
    private String max_id;
    private OnGetUserMediaFinish onFinish;

    public GetUserMediaRequest(String userid, String max_id, OnGetUserMediaFinish onFinish) {
        this.userid = userid;
        this.max_id = max_id;
        this.onFinish = onFinish;
    }

    public void execute(){
        // max_id is always inserted, unlike the follower requests: a null max_id becomes the text
        // "null" and an empty one leaves "max_id=" blank. userid "42" with max_id "" gives
        // "feed/user/42/?max_id=&ranked_content=true&".
        String url = String.format("feed/user/%s/?max_id=%s&ranked_content=true&",userid,max_id);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(new InstagramUserMediaResult(new Result("fail","connection error",503)));
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                String res = response.body().string();

                ArrayList<InstagramMedia> medias = new ArrayList<>();

                if (!TextUtils.isEmpty(res)) {
                    try {
                        JSONObject object = new JSONObject(res);
                        // Despite its name this array holds media items; a reply without "items"
                        // goes to the 503 branch.
                        JSONArray users = object.getJSONArray("items");
                        for (int i = 0; i < users.length(); i++) {
                            object = users.getJSONObject(i);
                            Gson gson = new Gson();
                            InstagramMedia instagramMedia = gson.fromJson(object.toString(), InstagramMedia.class);
                            medias.add(instagramMedia);
                        }

                        // When "next_max_id" is missing the JSONException is only logged and the
                        // page is delivered with a null cursor; a JSON null becomes the text
                        // "null".
                        String next_id = null;
                        try {
                            next_id = new JSONObject(res).get("next_max_id").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onFinish.onFinish(new InstagramUserMediaResult(new Result("ok","",200), medias, next_id));


                    } catch (Exception e) {
                        // Any parse or Gson mapping failure ends here, and media already parsed
                        // are dropped.
                        onFinish.onFinish(new InstagramUserMediaResult(new Result("fail","connection error",503)));
                    }
                }else {
                    onFinish.onFinish(new InstagramUserMediaResult(new Result("fail","connection error",503)));
                }
            }
        };

        new GetRequest(url, callback).execute();
    }
}
