package com.gallatro.sah.connections.api;

import android.net.Uri;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnGetUsersFinish;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches users by name and passes the users found, in reply order, to onFinish.
 */
public class SearchUsernameRequest {

    private final String query;
    private final OnGetUsersFinish onFinish;

    public SearchUsernameRequest(String query, OnGetUsersFinish onFinish) {
        this.query = query;
        this.onFinish = onFinish;
    }

    public void execute() {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(new InstagramUsersResult(new Result("fail", "connection error", 503)));
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                InstagramUsersResult usersResult;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    Result result = ActionRequest.result(object, response.code());
                    ArrayList<InstagramUser> instagramUsers = new ArrayList<>();
                    JSONArray users = result.getStatus().equals("ok") ? object.getJSONArray("users") : new JSONArray();
                    for (int i = 0; i < users.length(); i++) {
                        instagramUsers.add(new Gson().fromJson(users.getJSONObject(i).toString(), InstagramUser.class));
                    }
                    usersResult = new InstagramUsersResult(result, instagramUsers, null);
                } catch (JSONException e) {
                    usersResult = new InstagramUsersResult(new Result("fail", "connection error", 503));
                }
                onFinish.onFinish(usersResult);
            }
        };

        new GetRequest("users/search/?q=" + Uri.encode(query), callback).execute();
    }
}
