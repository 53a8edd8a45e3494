package com.gallatro.sah.connections.api;

import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnActionFinish;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one action of the signed-in account (follow, like, comment) as a POST and reports its
 * Result.
 */
public class ActionRequest {

    private final String url;
    private final RequestBody body;
    private final OnActionFinish onFinish;

    public ActionRequest(String url, RequestBody body, OnActionFinish onFinish) {
        this.url = url;
        this.body = body;
        this.onFinish = onFinish;
    }

    public void execute() {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call request, IOException e) {
                onFinish.onFinish(new Result("fail", "connection error", 503));
            }

            @Override
            public void onResponse(Call request, Response response) throws IOException {
                Result result;
                try {
                    result = result(new JSONObject(response.body().string()), response.code());
                } catch (JSONException e) {
                    result = new Result("fail", "connection error", 503);
                }
                onFinish.onFinish(result);
            }
        };

        new GetRequest(url, body, callback).execute();
    }

    /** "ok" with code 200, or "fail" with the reply's message and HTTP code. */
    static Result result(JSONObject reply, int code) {
        return reply.optString("status").equals("ok") ? new Result("ok", "", 200) : new Result("fail", reply.optString("message"), code);
    }
}
