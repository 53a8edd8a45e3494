package com.gallatro.sah.loader;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.InstagramUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DB extends SQLiteOpenHelper {
    private static DB sql;

    private DB() {
        super(Application.getAppContext(), "accounts", null, 1);
    }

    public static DB init() {
        if (sql == null)
            sql = new DB();
        return sql;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table accounts (id INTEGER PRIMARY KEY AUTOINCREMENT,pk TEXT,username TEXT,"
                + "cookie TEXT,follow_coin TEXT,general_coin TEXT,profile_pic_url TEXT,biography TEXT,"
                + "media_count TEXT,follower_count TEXT,following_count TEXT,is_private TEXT,token TEXT,"
                + "do_orders TEXT,unfollow_check TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean isAccountDuplicate(String pk) {
        if (pk == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id from accounts where "
                + "pk = ?", new String[]{pk});

        boolean first = cursor.moveToFirst();
        cursor.close();

        return first;
    }

    public void addAccount(String pk, String cookie, String token) {
        if (!isAccountDuplicate(pk)) {
            ContentValues values = new ContentValues();

            values.put("pk", pk);
            values.put("username", "");
            values.put("cookie", cookie);
            values.put("follow_coin", "0");
            values.put("general_coin", "0");
            values.put("profile_pic_url", "empty");
            values.put("media_count", "0");
            values.put("follower_count", "0");
            values.put("following_count", "0");
            values.put("biography", "");
            values.put("is_private", "0");
            values.put("token", token);
            values.put("cookie", cookie);
            values.put("do_orders", "[]");
            values.put("unfollow_check", "0");

            // Inserting Row
            SQLiteDatabase db = this.getWritableDatabase();
            db.insert("accounts", null, values);
        } else {
            init().update(pk, "token", token);
            init().update(pk, "cookie", cookie);
        }
    }

    public void deleteAccount(String pk) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("accounts", "pk = ?", new String[]{pk});
    }

    public Account getAccount() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from accounts where pk = ?", new String[]{new AppData().getPk()});

        Account account = new Account();

        if (cursor.moveToNext()) {
            account.setPk(cursor.getString(1));
            account.setUsername(cursor.getString(2));
            account.setCookie(cursor.getString(3));
            account.setFollow_coin(Integer.parseInt(cursor.getString(4)));
            account.setGeneral_coin(Integer.parseInt(cursor.getString(5)));
            account.setProfile_pic_url(cursor.getString(6));
            account.setBiography(cursor.getString(7));
            account.setMedia_count(cursor.getString(8));
            account.setFollower_count(cursor.getString(9));
            account.setFollowing_count(cursor.getString(10));
            account.setIs_private(cursor.getString(11));
            account.setToken(cursor.getString(12));
            account.setDo_orders(cursor.getString(13));
            account.setUnfollow_check(Long.parseLong(cursor.getString(14)));
        } else {
            account.setCookie("");
        }
        cursor.close();
        return account;
    }

    public List<Account> getAccounts() {
        List<Account> accountList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from accounts", null);

        if (cursor.moveToFirst()) {
            do {
                Account account = new Account();
                account.setPk(cursor.getString(1));
                account.setUsername(cursor.getString(2));
                account.setCookie(cursor.getString(3));
                account.setFollow_coin(Integer.parseInt(cursor.getString(4)));
                account.setGeneral_coin(Integer.parseInt(cursor.getString(5)));
                account.setProfile_pic_url(cursor.getString(6));
                account.setBiography(cursor.getString(7));
                account.setMedia_count(cursor.getString(8));
                account.setFollower_count(cursor.getString(9));
                account.setFollowing_count(cursor.getString(10));
                account.setIs_private(cursor.getString(11));
                account.setToken(cursor.getString(12));
                account.setDo_orders(cursor.getString(13));
                account.setUnfollow_check(Long.parseLong(cursor.getString(14)));

                accountList.add(account);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return accountList;
    }

    public void updateAccount(InstagramUser instagramUser) {
        ContentValues values = new ContentValues();

        values.put("username", instagramUser.getUsername());
        values.put("profile_pic_url", instagramUser.getProfile_pic_url());
        values.put("biography", instagramUser.getBiography());
        values.put("media_count", instagramUser.getMedia_count());
        values.put("follower_count", instagramUser.getFollower_count());
        values.put("following_count", instagramUser.getFollowing_count());
        values.put("is_private", instagramUser.getIs_private());

        SQLiteDatabase db = this.getWritableDatabase();
        db.update("accounts", values, "pk = ?", new String[]{new AppData().getPk()});
    }

    public void updateCoins(Account account) {
        ContentValues values = new ContentValues();

        values.put("follow_coin", String.valueOf(account.getFollow_coin()));
        values.put("general_coin", String.valueOf(account.getGeneral_coin()));
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("accounts", values, "pk = ?", new String[]{new AppData().getPk()});
    }

    public void update(String pk, String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("accounts", values, "pk = ?", new String[]{pk});
    }

    public void setUnFollowCheck(long time) {
        ContentValues values = new ContentValues();

        values.put("unfollow_check", String.valueOf(time));
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("accounts", values, "pk = ?", new String[]{new AppData().getPk()});
    }

    public void setDoOrder(String do_orders) {
        ContentValues values = new ContentValues();
        values.put("do_orders", do_orders);
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("accounts", values, "pk = ?", new String[]{new AppData().getPk()});
    }

    public void addDoOrder(String orderId) {
        Account account = getAccount();
        Gson gson = new Gson();
        String json = account.getDo_orders();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> ids = gson.fromJson(json, type);
        ids.add(orderId);
        setDoOrder(gson.toJson(ids));
    }

    public void clearDoOrder() {
        ContentValues values = new ContentValues();
        values.put("do_orders", "[]");
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("accounts", values, "pk = ?", new String[]{new AppData().getPk()});
    }
}
