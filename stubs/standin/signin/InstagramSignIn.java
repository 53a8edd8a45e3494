package standin.signin;

import com.gallatro.sah.loader.AppData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Instagram's sign-in, which is not rebuilt: it asks the Instagram stand-in's
 * accounts/login/ (at AppData.InstagramUrl) on a background thread and hands the login screen the
 * signed-in account's pk and session cookie (from the reply's Set-Cookie headers), or the failure
 * message ("bad_password", "invalid_user", "connection error"), on that thread.
 */
public final class InstagramSignIn {
    public interface Listener {
        void onSignedIn(String pk, String cookie);

        void onFailed(String message);
    }

    public static void signIn(String username, String password, Listener listener) {
        FormBody body = new FormBody.Builder().add("username", username).add("password", password).build();
        Request request = new Request.Builder().url(AppData.InstagramUrl + "accounts/login/").post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed("connection error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String pk;
                try {
                    JSONObject reply = new JSONObject(response.body().string());
                    if (!reply.optString("status").equals("ok")) {
                        listener.onFailed(reply.optString("message"));
                        return;
                    }
                    pk = reply.getJSONObject("logged_in_user").getString("pk");
                } catch (JSONException e) {
                    listener.onFailed("connection error");
                    return;
                }
                List<String> cookies = new ArrayList<>();
                for (String header : response.headers("Set-Cookie")) {
                    cookies.add(header.split(";")[0]);
                }
                listener.onSignedIn(pk, String.join("; ", cookies));
            }
        });
    }
}
