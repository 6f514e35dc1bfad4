/*
 * Runnable that shows the welcome screen's progress view, then requests the app details with the
 * stored token and hands the reply to AppDetailsCallback. It touches a view, so it must run on the
 * main thread.
 */
package tasks;

import android.view.View;

import api.ApiClient;
import app.listeners.AppDetailsCallback;
import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

// Mode 20: the welcome screen goes on to the app details
public final class ActivityTask implements Runnable {
    private final WelcomeActivity activity;

    public ActivityTask(WelcomeActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressView.setVisibility(View.VISIBLE);
        ApiClient.getService().getAppDetails(Prefs.token(activity)).enqueue(new AppDetailsCallback(activity, activity));
    }
}
