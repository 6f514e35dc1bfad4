/*
 * Static helpers over one private preferences file. Every read and write goes through get, so all
 * keys share that file. Writes use apply, which updates memory at once and saves to disk later.
 */
package com.dpbosskalyanapp.market.shareprefclass;

import android.content.Context;
import android.content.SharedPreferences;

// The app's stored settings: SharedPreferences "appName"
public final class Prefs {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    /**
     * Gives null when no token is stored, and Retrofit leaves a null query value out of the
     * request.
     */
    public static String token(Context context) {
        return get(context).getString("SignInToken", null);
    }

    public static void signOut(Context context) {
        get(context).edit().remove("SignInToken").apply();
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void setProfileStatus(Context context, boolean profileStatus) {
        putBoolean(context, "profileStatus", profileStatus);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }
}
