/*
 * Fetches one page of a user's followers and reports it as InstagramUser objects together with the
 * cursor for the next page. execute chooses the path from userid and the optional max_id, builds a
 * callback and sends it through GetRequest; results reach OnGetUsersFinish asynchronously. Callers
 * page by passing the returned cursor as max_id to a new instance, and a null cursor means the
 * reply had none. Network errors, empty bodies and malformed replies all produce a 503 "fail"
 * result.
 */
package com.gallatro.sah.connections.api;

import android.text.TextUtils;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnGetUsersFinish;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserFollowerRequest {

    private OnGetUsersFinish onFinish;
    private String userid;
    private String max_id;

    public GetUserFollowerRequest(String userid ,String max_id , OnGetUsersFinish onFinish) {
        this.onFinish = onFinish;
        this.userid = userid ;
        this.max_id = max_id ;
    }

    public void execute(){
        String url;
        // A null or empty max_id requests the first page. For userid "42" and max_id "abc" the
        // path is "friendships/42/followers/?max_id=abc&ig_sig_key_version=4"; values are inserted
        // without URL encoding.
        if (!TextUtils.isEmpty(max_id)){
            url = String.format("friendships/%s/followers/?max_id=%s&ig_sig_key_version=4",userid,max_id);
        }else {
            url = String.format("friendships/%s/followers/?ig_sig_key_version=4",userid);
        }

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                String res = response.body().string();

                ArrayList<InstagramUser> instagramUsers = new ArrayList<>();

                if (!TextUtils.isEmpty(res)) {
                    try {


                        JSONObject object = new JSONObject(res);
                        // Each element of "users" is mapped straight onto InstagramUser by Gson; a
                        // reply without "users" goes to the 503 branch.
                        JSONArray users = object.getJSONArray("users");
                        for (int i = 0; i < users.length(); i++) {
                            object = users.getJSONObject(i);
                            Gson gson = new Gson();
                            InstagramUser instagramUser = gson.fromJson(object.toString(), InstagramUser.class);
                            instagramUsers.add(instagramUser);
                        }

                        // The cursor is optional: when "next_max_id" is absent, get throws a
                        // JSONException that is caught here, so the page is still delivered with a
                        // null cursor. A JSON null value becomes the text "null" through toString.
                        String next_id = null;
                        try {
                            next_id = new JSONObject(res).get("next_max_id").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onFinish.onFinish(new InstagramUsersResult(new Result("ok","",200), instagramUsers, next_id));


                    } catch (Exception e) {
                        // Any parse or mapping failure ends here, and users already parsed are
                        // discarded rather than delivered.
                        onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
                    }
                }else {
                    onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
                }
            }
        };

        new GetRequest(url, callback).execute();
    }
}
