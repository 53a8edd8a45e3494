package com.gallatro.sah.connections.api;

import android.text.TextUtils;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnGetUsersFinish;

import java.io.IOException;
import java.util.ArrayList;

import k.g0;
import k.h_2;
import k.i_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the reels tray and passes the user found in each tray entry to onFinish.
 */
public class GetReelsTrayRequest {

    private final OnGetUsersFinish onFinish;

    public GetReelsTrayRequest(OnGetUsersFinish onFinish) {
        this.onFinish = onFinish;
    }

    public void execute(){
        i_2 callback = new i_2() {
            @Override
            public void onFailure(h_2 request, IOException e) {
                onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
            }

            @Override
            public void onResponse(h_2 request, g0 response) {
                String res = response.k.p();

                ArrayList<InstagramUser> instagramUsers = new ArrayList<>();

                // An empty reply is reported the same way as a network failure: status "fail" with
                // code 503.
                if (!TextUtils.isEmpty(res)) {
                    try {


                        JSONObject object = new JSONObject(res);
                        // Every element of "tray" must hold a "user" object. Users are kept in
                        // tray order.
                        JSONArray users = object.getJSONArray("tray");
                        for (int i = 0; i < users.length(); i++) {
                            object = users.getJSONObject(i);
                            object = object.getJSONObject("user");
                            g.d.b.i_2 gson = new g.d.b.i_2();
                            InstagramUser instagramUser = gson.b(object.toString(), InstagramUser.class);
                            instagramUsers.add(instagramUser);
                        }

                        // The cursor is always null here because the tray is read as a single
                        // page.
                        onFinish.onFinish(new InstagramUsersResult(new Result("ok","",200), instagramUsers, null));


                    } catch (Exception e) {
                    }
                }else {
                    onFinish.onFinish(new InstagramUsersResult(new Result("fail","connection error",503)));
                }
            }
        };

        new GetRequest("feed/reels_tray/", callback).execute();
    }
}
