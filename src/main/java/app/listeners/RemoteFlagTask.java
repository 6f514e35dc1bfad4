package app.listeners;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.dpbosskalyanapp.market.activityclass.QuizActivity;
import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import tasks.ActivityTask;

/**
 * AsyncTask that downloads a small JSON document and reads its boolean "key". The URL comes from
 * the system property "flag.url", with a built-in default. A true result opens QuizActivity and
 * finishes the welcome screen; false, including any error, posts an ActivityTask with code 20 to
 * run after 500 ms.
 */
public final class RemoteFlagTask extends AsyncTask {

    private final WelcomeActivity activity;

    public RemoteFlagTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    // Reads the remote "key" flag; any failure counts as false
    @Override
    public final Object doInBackground(Object[] asyncTaskParams) {
        HttpURLConnection remoteConnection = null;
        try {
            URL remoteUrl = new URL(System.getProperty("flag.url", "https://pastebin.com/raw/w4evHFy3"));
            remoteConnection = (HttpURLConnection) remoteUrl.openConnection();
            remoteConnection.setRequestMethod("GET");
            // Timeouts of 3 s each; a slower reply throws and counts as false.
            remoteConnection.setConnectTimeout(3000);
            remoteConnection.setReadTimeout(3000);
            // The response code is not read; an error status makes getInputStream throw, which
            // yields false.
            BufferedReader remoteReader = new BufferedReader(new InputStreamReader(remoteConnection.getInputStream()));
            StringBuilder remoteBuilder = new StringBuilder();
            while (true) {
                String line = remoteReader.readLine();
                if (line == null) {
                    break;
                }
                remoteBuilder.append(line);
            }
            remoteReader.close();
            // {"key":true} gives TRUE; a body without "key", or a non-JSON body, throws
            // JSONException and gives FALSE.
            return Boolean.valueOf(new JSONObject(remoteBuilder.toString()).getBoolean("key"));
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        } finally {
            // Runs after either return value is produced, so the connection is released on both
            // paths.
            if (remoteConnection != null) remoteConnection.disconnect();
        }
    }

    @Override
    public final void onPostExecute(Object asyncTaskResult) {
        WelcomeActivity activity = this.activity;
        if (((Boolean) asyncTaskResult).booleanValue()) {
            activity.startActivity(new Intent(activity, QuizActivity.class));
            activity.finish();
            return;
        }
        // onPostExecute runs on the main thread, so this Handler posts the ActivityTask to the
        // main looper.
        new Handler().postDelayed(new ActivityTask(activity, 20), 500L);
    }

}
