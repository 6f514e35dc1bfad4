package app.listeners;

import android.view.View;

import api.ApiClient;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import ui.CountUiTask;
import ui.TextUiTask;

/**
 * Runnable that does one of three jobs, picked by mode. Mode 0 fetches a notice JSON and, when its
 * "notice" field is not blank, posts a TextUiTask to the UI thread. Mode 1 downloads a JSON array
 * of notifications and posts its length in a CountUiTask; on any error it posts a mode-2 instance
 * instead. Mode 2 hides the notification badge. Modes 0 and 1 do network I/O, so they have to run
 * off the main thread; mode 2 touches a view, so it has to run on it.
 */
public final class DashboardFetchTask implements Runnable {
    private final DashboardActivity dashboard;
    private final int mode;

    public DashboardFetchTask(DashboardActivity d, int m) {
        this.mode = m;
        this.dashboard = d;
    }

    @Override
    public final void run() {
        DashboardActivity d = this.dashboard;
        switch (mode) {
            case 0: {
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(ApiClient.BASE_URL + "notice.php").openConnection();
                    connection.setRequestMethod("GET");
                    // Connect and read timeouts are 8 s each; a slower server ends in an exception
                    // caught below.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();

                    // Any status other than 200 is skipped silently and nothing is posted to the
                    // UI.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        // The "\\A" delimiter makes Scanner return the whole stream as one token;
                        // an empty body gives "", which then fails to parse as JSON and lands in
                        // the catch.
                        Scanner s = new Scanner(inputStream).useDelimiter("\\A");
                        String result = s.hasNext() ? s.next() : "";

                        org.json.JSONObject json = new org.json.JSONObject(result);
                        // A missing key gives "", and trim turns a whitespace-only notice into "",
                        // so neither case posts anything.
                        String noticeText = json.optString("notice", "").trim();

                        if (!noticeText.isEmpty()) {
                            d.runOnUiThread(new TextUiTask(7, d, noticeText));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Errors on close are swallowed so that disconnect below still runs.
                    try {
                        if (inputStream != null) inputStream.close();
                    } catch (Exception ignored) {
                    }
                    if (connection != null) connection.disconnect();
                }
                return;
            }
            case 1: {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(
                            ApiClient.BASE_URL + "get_notifications.php").openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);

                    // The status code is not checked; an error status makes getInputStream throw,
                    // which leads to the catch path that hides the badge.
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));
                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    reader.close();

                    org.json.JSONArray jsonArray = new org.json.JSONArray(result.toString());
                    // The count is the number of array elements, e.g. three notification objects
                    // give 3.
                    int finalCount = jsonArray.length();

                    d.runOnUiThread(new CountUiTask(d, finalCount, 1));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Hide the badge when the count can't be loaded
                    d.runOnUiThread(new DashboardFetchTask(d, 2));
                } finally {
                    if (connection != null) connection.disconnect();
                }
                return;
            }
            default:
                // Reached for mode 2 and any other value; when notificationBadge is null, nothing
                // happens.
                View view = d.notificationBadge;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
        }
    }
}
