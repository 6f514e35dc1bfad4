package app.listeners;

import android.content.Intent;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.QuizActivity;
import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;
import com.dpbosskalyanapp.market.responseclass.DataProfileStatus;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks where the welcome screen goes after a profile-status request. A "success" status saves the
 * profile status as true, clears "developerMode" and opens DashboardActivity. A null body or any
 * other status saves false and opens QuizActivity; a non-2xx reply or network failure opens
 * QuizActivity without saving anything. Every path finishes the activity.
 */
public final class ProfileStatusCallback implements Callback {

    private final WelcomeActivity activity;

    public ProfileStatusCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void startRemoteCheck() {
        // execute runs doInBackground on a background thread and onPostExecute on the main thread.
        new RemoteFlagTask(activity).execute();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.startActivity(new Intent(activity, QuizActivity.class));
        activity.finish();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            DataProfileStatus body = (DataProfileStatus) response.body();
            // body is checked for null first, so getStatus is never called on null; the literal
            // "success" is compared ignoring case.
            if (body == null || !body.getStatus().equalsIgnoreCase("success")) {
                Prefs.setProfileStatus(activity, false);
                activity.startActivity(new Intent(activity, QuizActivity.class));
            } else {
                Prefs.setProfileStatus(activity, true);
                Prefs.putBoolean(activity, "developerMode", false);
                activity.startActivity(new Intent(activity, DashboardActivity.class));
            }
        } else {
            activity.startActivity(new Intent(activity, QuizActivity.class));
        }
        // This is reached from both branches, so the welcome screen is closed whichever screen was
        // started.
        activity.finish();
    }
}
