/*
 * Keeps the session in one private preferences file, with the login reply as Gson JSON and the
 * rest as plain strings under fixed keys. The single instance holds no preferences until init
 * runs, so init must come before any getter or setter. Saves use apply, which updates memory at
 * once and writes the disk in the background.
 */
package com.main.rogerthat.pjsip;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.main.rogerthat.ApplicationClass;
import com.main.rogerthat.model.LoginResponse;

/**
 * The logged-in user as stored on the device: the login reply, the SIP account and credentials,
 * and the bearer token.
 */
public class SharedPreferencesHelper {
    private static final String PREFS_NAME = "rogerthat_prefs";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_TOKEN = "token";

    private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    private final Gson gson = new Gson();
    private SharedPreferences preferences;

    public static SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Binds to the running application's preferences (the platform keeps one instance per name).
     */
    public SharedPreferencesHelper init() {
        // Needs ApplicationClass.onCreate to have set the instance, and calling init again rebinds
        // to the same file.
        preferences = ApplicationClass.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return this;
    }

    public LoginResponse getUserInfo() {
        // Null when nothing was saved (never logged in, or after clear), and the method then
        // returns null instead of parsing.
        String json = preferences.getString(KEY_USER_INFO, null);
        return json == null ? null : gson.fromJson(json, LoginResponse.class);
    }

    public void saveUserInfo(LoginResponse userInfo) {
        preferences.edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply();
    }

    public String getUsername() {
        // Empty string, not null, when nothing is stored; the other string getters share this
        // default.
        return preferences.getString(KEY_USERNAME, "");
    }

    public void saveUsername(String username) {
        preferences.edit().putString(KEY_USERNAME, username).apply();
    }

    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, "");
    }

    public void savePassword(String password) {
        preferences.edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getAccountId() {
        return preferences.getString(KEY_ACCOUNT_ID, "");
    }

    public void saveAccountId(String accountId) {
        preferences.edit().putString(KEY_ACCOUNT_ID, accountId).apply();
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Forgets the user, the SIP account and the token (logout).
     */
    public void clear() {
        // Removes all keys in the file at once, so every string getter falls back to empty and
        // getUserInfo to null.
        preferences.edit().clear().apply();
    }
}
