/*
 * Loads one user's profile by id and fills an InstagramUser field by field from the reply's "user"
 * object, unlike the list requests that map whole objects with Gson. The reply must carry "status"
 * equal to "ok"; any other status is reported as "challenge_required". execute builds the path and
 * callback and sends them through GetRequest; the result reaches OnGetUserInfoFinish
 * asynchronously. The username lookup in GetUsernameInfo repeats this parsing.
 */
package com.gallatro.sah.connections.api;

import android.text.TextUtils;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

public class GetUserInfoRequest {

    private final String userid;
    private final OnGetUserInfoFinish onFinish;

    public GetUserInfoRequest(String userid, OnGetUserInfoFinish onFinish) {

        this.userid = userid;
        this.onFinish = onFinish;
    }

    public void execute(){

        // For userid "42" the path is "users/42/info/".
        String url = String.format("users/%s/info/",this.userid);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(new InstagramUserResult(new Result("fail","connection error",503)));
            }

            @Override
            public void onResponse(Call request, Response response) {
                try {
                    // Reading the body sits inside the outer try, so an IOException here is
                    // reported as "challenge_required", not "connection error".
                    String res = response.body().string();

                    if (!TextUtils.isEmpty(res)) {

                        InstagramUser user = new InstagramUser();

                        Result result = null;

                        try {

                            // The body is parsed twice, once for status and once for the user; a
                            // missing "status" key throws and takes the "connection error" path.
                            if (new JSONObject(res).getString("status").equals("ok")) {

                                JSONObject  object = new JSONObject(res).getJSONObject("user");

                                user.setProfile_pic_url(object.get("profile_pic_url").toString());
                                user.setFull_name(object.get("full_name").toString());
                                user.setUsername(object.get("username").toString());
                                user.setPk(object.get("pk").toString());
                                // Counts are parsed from their text form, so "1500" gives 1500,
                                // while a value beyond int range or with a decimal part throws
                                // NumberFormatException and is reported as "connection error".
                                user.setFollower_count(Integer.parseInt(object.get("follower_count").toString()));
                                user.setFollowing_count(Integer.parseInt(object.get("following_count").toString()));
                                user.setMedia_count(Integer.parseInt(object.get("media_count").toString()));
                                user.setBiography(object.get("biography").toString());
                                // A missing key in "user" throws a JSONException, so a partially
                                // filled profile is never delivered.
                                user.setIs_private(object.getBoolean("is_private"));

                                result = new Result("ok","",200);


                            }else {
                                // The return keeps the success call below from running with a null
                                // result.
                                onFinish.onFinish(new InstagramUserResult(new Result("fail","challenge_required",503)));
                                return;
                            }
                        } catch (Exception e) {
                            onFinish.onFinish(new InstagramUserResult(new Result("fail","connection error",503)));
                            return;
                        }

                        // Reached only after the success branch, so result always holds the 200
                        // "ok" value here.
                        onFinish.onFinish(new InstagramUserResult(result, user));


                    }else {
                        onFinish.onFinish(new InstagramUserResult(new Result("fail","connection error",503)));
                    }
                }catch (Exception e){
                    // Failures outside the inner try, such as reading the body, are reported as
                    // "challenge_required".
                    onFinish.onFinish(new InstagramUserResult(new Result("fail","challenge_required",503)));

                }

            }
        };

        new GetRequest(url, callback).execute();
    }
}
