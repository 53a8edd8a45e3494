/*
 * Fetches the reels tray feed and turns each tray entry's nested "user" object into an
 * InstagramUser, passing the list to the OnGetUsersFinish given at construction. execute builds a
 * callback and hands the relative path to GetRequest, which sends it asynchronously, so results
 * arrive later on the HTTP client's worker thread. Success yields a 200 "ok" result with the list;
 * network errors, empty bodies and parse failures all yield the same 503 "fail" result.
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
import org.json.JSONObject;

public class GetReelsTrayRequest {

    private final OnGetUsersFinish onFinish;

    public GetReelsTrayRequest(OnGetUsersFinish onFinish) {
        this.onFinish = onFinish;
    }

    public void execute(){
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                // No reply was received at all, yet the result matches the one used for unreadable
                // replies, so callers cannot tell the two apart.
                onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                // The whole body is read into memory; if reading throws, the IOException leaves
                // onResponse before any onFinish call.
                String res = response.body().string();

                ArrayList<InstagramUser> instagramUsers = new ArrayList<>();

                if (!TextUtils.isEmpty(res)) {
                    try {


                        JSONObject object = new JSONObject(res);
                        // The reply must hold a "tray" array whose elements each carry a "user"
                        // object; otherwise a JSONException reaches the catch below and users
                        // parsed so far are dropped.
                        JSONArray users = object.getJSONArray("tray");
                        for (int i = 0; i < users.length(); i++) {
                            object = users.getJSONObject(i);
                            object = object.getJSONObject("user");
                            Gson gson = new Gson();
                            InstagramUser instagramUser = gson.fromJson(object.toString(), InstagramUser.class);
                            instagramUsers.add(instagramUser);
                        }

                        // The tray is not paged here, so the next-page cursor is passed as null.
                        onFinish.onFinish(new InstagramUsersResult(new Result("ok","",200), instagramUsers, null));


                    } catch (Exception e) {
                        onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
                    }
                }else {
                    onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
                }
            }
        };

        new GetRequest("feed/reels_tray/", callback).execute();
    }
}
