/*
 * Fetches the current story items of one user, maps each element of "items" to InstagramMedia with
 * Gson and passes the list to OnGetStoryFinish. execute builds the path and callback and sends
 * them through GetRequest, which answers asynchronously. The feed is not paged, so no cursor is
 * returned. Network errors, empty bodies and parse failures all report the same 503 "fail" result.
 */
package com.gallatro.sah.connections.api;

import android.text.TextUtils;

import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramStoryResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnGetStoryFinish;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetUserStoryRequest {

    private String userid;
    private OnGetStoryFinish onFinish;

    public GetUserStoryRequest(String userid, OnGetStoryFinish onFinish) {
        this.userid = userid;
        this.onFinish = onFinish;
    }

    public void execute(){

        // For userid "42" the path is "feed/user/42/reel_media/", with the id inserted unencoded.
        String url = String.format("feed/user/%s/reel_media/",this.userid);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(new InstagramStoryResult(new Result("fail","connection error",503)));
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                String res = response.body().string();

                ArrayList<InstagramMedia> medias = new ArrayList<>();

                if (!TextUtils.isEmpty(res)) {
                    try {
                        JSONObject object = new JSONObject(res);
                        // The reply must contain "items"; without it a JSONException sends control
                        // to the 503 branch.
                        JSONArray users = object.getJSONArray("items");
                        for (int i = 0; i < users.length(); i++) {
                            object = users.getJSONObject(i);
                            Gson gson = new Gson();
                            InstagramMedia instagramMedia = gson.fromJson(object.toString(), InstagramMedia.class);
                            medias.add(instagramMedia);
                        }

                        // An "items" array with no elements still counts as success and delivers
                        // an empty list.
                        onFinish.onFinish(new InstagramStoryResult(new Result("ok","",200), medias));

                    } catch (Exception e) {
                        // Any parse failure discards the items read so far.
                        onFinish.onFinish(new InstagramStoryResult(new Result("fail","connection error",503)));
                    }
                }else {
                    onFinish.onFinish(new InstagramStoryResult(new Result("fail","connection error",503)));
                }

            }
        };

        new GetRequest(url, callback).execute();
    }
}
