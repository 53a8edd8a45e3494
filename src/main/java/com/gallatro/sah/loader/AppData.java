package com.gallatro.sah.loader;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.gallatro.sah.classes.CommentText;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.classes.Settings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.AppUtils;
import app.common.base.util.codec.Decoder;
import app.common.base.util.codec.Decrypter;
import ext.signing.RequestSigner;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AppData {
    public static String BaseUrl = "https://service.example/api/v3/";
    // When set, Instagram requests go to this base instead of GetRequest's built-in one.
    public static String InstagramUrl;

    private static final String Language = "Language";
    private static final String Token = "Token";
    private static final String Comments = "Comments";
    private static final String IsLogin = "IsLogin";
    private static final String PK = "PK";
    private static final String Users = "Users";
    private static final String UserAgent = "UserAgent";
    private static final String Setting = "Setting";
    private static final String Interval = "Interval";
    public static final String Myket = "myket";
    public static final String Bazzar = "bazzar";
    public static final String ZarinPal = "zarinpal";

    public static String Market = "bazzar";

    private final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext());

    public static String getFollow() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(new String(Base64.decode("YkY3aVp1U3FFeGlaRHZkNFE=", Base64.NO_WRAP)));
        stringBuilder.append("QQVMCkFo+svHhxTUCrDIhdIp0c=");

        return Decrypter.decrypt(Decoder.decode(stringBuilder.toString()));
    }

    public String getData(String search_option, Order order) {
        String data = order.getPk() + "_" + Application.getAppContext().getPackageName() + "_" + search_option
                + "_" + order.getOrder_id() + "_" + order.getUsername() + "_" + order.getId();
        // Encoded three times in Base64
        data = new String(Base64.encode(data.getBytes(), Base64.NO_WRAP));
        data = new String(Base64.encode(data.getBytes(), Base64.NO_WRAP));
        data = new String(Base64.encode(data.getBytes(), Base64.NO_WRAP));
        return data;
    }

    public String getPk() {
        return sharedPreferences.getString(PK, "");
    }

    public void setSettings(Settings settings) {
        sharedPreferences.edit().putString(Setting, new Gson().toJson(settings)).apply();
    }

    public Settings getSettings() {
        return new Gson().fromJson(sharedPreferences.getString(Setting, "{}"), Settings.class);
    }

    public void setInterval(int interval) {
        sharedPreferences.edit().putInt(Interval, interval).apply();
    }

    public int getInterval() {
        return sharedPreferences.getInt(Interval, 2);
    }

    public void setPk(String pk) {
        sharedPreferences.edit().putString(PK, pk).apply();
    }

    public void setLanguage(String language) {
        sharedPreferences.edit().putString(Language, language).apply();
    }

    public String getLanguage() {
        return sharedPreferences.getString(Language, Locale.getDefault().getLanguage());
    }

    public boolean isLogin() {
        return sharedPreferences.getBoolean(IsLogin, false);
    }

    public void setLogin(boolean value) {
        sharedPreferences.edit().putBoolean(IsLogin, value).apply();
    }

    public String getToken() {
        return sharedPreferences.getString(Token, "empty");
    }

    public void setToken(String token) {
        sharedPreferences.edit().putString(Token, token).apply();
    }

    public String getUserAgent() {
        int num = sharedPreferences.getInt(UserAgent, 0);
        return AppUtils.USER_AGENTS[num];
    }

    public void changeUserAgent() {
        Random random = new Random();
        int ranNum = random.nextInt(2);
        sharedPreferences.edit().putInt(UserAgent, ranNum).apply();
    }

    public List<CommentText> getCommentTexts() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(Comments, "[]");
        Type type = new TypeToken<List<CommentText>>() {
        }.getType();
        List<CommentText> commentTexts = gson.fromJson(json, type);
        return commentTexts;
    }

    public int addCommentText(String text) {
        List<CommentText> texts = getCommentTexts();
        // Random four-digit id
        char[] digits = "0123456789".toCharArray();
        Random random = new Random();
        StringBuilder builder = new StringBuilder(random.nextInt(9));
        for (int i = 0; i < 4; i++) {
            builder.append(digits[random.nextInt(digits.length)]);
        }
        int id = Integer.parseInt(builder.toString());
        texts.add(new CommentText(id, text, true));
        sharedPreferences.edit().putString(Comments, new Gson().toJson(texts)).apply();
        return id;
    }

    public void deleteCommentText(int id) {
        List<CommentText> texts = getCommentTexts();
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).getId() == id)
                texts.remove(i);
        }
        sharedPreferences.edit().putString(Comments, new Gson().toJson(texts)).apply();
    }

    public void updateCommentText(int id, String text) {
        List<CommentText> texts = getCommentTexts();
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).getId() == id)
                texts.get(i).setText(text);
        }
        sharedPreferences.edit().putString(Comments, new Gson().toJson(texts)).apply();
    }

    public String getPn(String search_option, Order order) {
        String data = AppUtils.toText(AppUtils.randomValue()) + "_" + order.getOrder_id() + "_" +
                AppUtils.toText(AppUtils.randomValue()) + "_" + search_option + "_" +
                AppUtils.toText(AppUtils.randomValue()) + "_" + order.getPk() + "_" +
                AppUtils.toText(AppUtils.randomValue());

        String res = "empty";
        try {
            res = RequestSigner.sign(search_option, order, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }
}
