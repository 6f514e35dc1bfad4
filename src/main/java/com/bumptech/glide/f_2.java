package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

// The app's stored settings: SharedPreferences "appName"
public final class f_2 {

    public static SharedPreferences l(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    public static String j(Context context) {
        return l(context).getString("SignInToken", null);
    }

    public static void u(Context context) {
        l(context).edit().remove("SignInToken").apply();
    }

    public static void v(Context context, String key, String value) {
        l(context).edit().putString(key, value).apply();
    }

    public static void y(Context context, String key, String value) {
        v(context, key, value);
    }

    public static void z(Context context, String key, String value) {
        v(context, key, value);
    }

    public static void w(Context context, boolean profileStatus) {
        B(context, "profileStatus", profileStatus);
    }

    public static void B(Context context, String key, boolean value) {
        l(context).edit().putBoolean(key, value).apply();
    }
}
