/*
 * Fetches one page of the accounts a user follows, mapped to InstagramUser objects, and returns
 * them with the next-page cursor through OnGetUsersFinish. execute picks the path from userid and
 * max_id, builds the callback and sends the request through GetRequest, which answers
 * asynchronously. To continue, callers create a new instance with the returned cursor as max_id; a
 * null cursor means the reply carried none. All failures, whether network, empty body or malformed
 * JSON, report a 503 "fail" result.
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

public class GetUserFollowingRequest {

    private OnGetUsersFinish onFinish;
    private String userid;
    private String max_id;

    public GetUserFollowingRequest(String userid ,String max_id , OnGetUsersFinish onFinish) {
        this.onFinish = onFinish;
        this.userid = userid ;
        this.max_id = max_id ;
    }

    public void execute(){
        String url;
        // A null or empty max_id asks for the first page. userid "42" with max_id "abc" gives
        // "friendships/42/following/?max_id=abc&ig_sig_key_version=4", with neither value
        // URL-encoded.
        if (!TextUtils.isEmpty(max_id)){
            url = String.format("friendships/%s/following/?max_id=%s&ig_sig_key_version=4",userid,max_id);
        }else {
            url = String.format("friendships/%s/following/?ig_sig_key_version=4",userid);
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
                        // A reply lacking the "users" array throws here and is reported as a 503
                        // failure; each element is mapped whole by Gson.
                        JSONArray users = object.getJSONArray("users");
                        for (int i = 0; i < users.length(); i++) {
                            object = users.getJSONObject(i);
                            Gson gson = new Gson();
                            InstagramUser instagramUser = gson.fromJson(object.toString(), InstagramUser.class);
                            instagramUsers.add(instagramUser);
                        }

                        // A missing "next_max_id" only logs the JSONException and leaves the
                        // cursor null, so the last page still reaches the caller. A JSON null is
                        // turned into the text "null".
                        String next_id = null;
                        try {
                            next_id = new JSONObject(res).get("next_max_id").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onFinish.onFinish(new InstagramUsersResult(new Result("ok","",200), instagramUsers, next_id));

                    } catch (Exception e) {
                        // Parsing errors of any kind land here, and the partial list is not
                        // delivered.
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
