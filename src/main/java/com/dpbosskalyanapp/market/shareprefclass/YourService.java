/*
 * Reports whether an active network exists and is connected. No network info at all counts as
 * offline.
 */
package com.dpbosskalyanapp.market.shareprefclass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class YourService {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
