package com.gallatro.sah.connections.api;

import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramMediaInfoResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnGetMediaInfoFinish;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the post a link like https://instagram.com/p/CODE/ points at. A link without a shortcode
 * gives a "fail" result without a request.
 */
public class GetMediaInfoRequest {

    private final String postLink;
    private final OnGetMediaInfoFinish onFinish;

    public GetMediaInfoRequest(String postLink, OnGetMediaInfoFinish onFinish) {
        this.postLink = postLink;
        this.onFinish = onFinish;
    }

    public void execute() {
        Matcher code = Pattern.compile("/(?:p|reel|tv)/([A-Za-z0-9_-]+)").matcher(postLink == null ? "" : postLink);
        if (!code.find()) {
            onFinish.onFinish(new InstagramMediaInfoResult(new Result("fail", "invalid link", 400)));
            return;
        }

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(new InstagramMediaInfoResult(new Result("fail", "connection error", 503)));
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                InstagramMediaInfoResult mediaResult;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    Result result = ActionRequest.result(object, response.code());
                    mediaResult = !result.getStatus().equals("ok") ? new InstagramMediaInfoResult(result)
                            : new InstagramMediaInfoResult(result, new Gson().fromJson(object.getJSONArray("items").getJSONObject(0).toString(), InstagramMedia.class));
                } catch (JSONException e) {
                    mediaResult = new InstagramMediaInfoResult(new Result("fail", "connection error", 503));
                }
                onFinish.onFinish(mediaResult);
            }
        };

        new GetRequest(String.format("media/%s/info/", code.group(1)), callback).execute();
    }
}
