package tasks;

import android.view.View;

import api.ApiClient;
import app.listeners.AppDetailsCallback;
import com.bumptech.glide.f_2;
import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;

// Mode 20: the welcome screen goes on to the app details
public final class ActivityTask implements Runnable {
    private final WelcomeActivity activity;

    public ActivityTask(WelcomeActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressView.setVisibility(View.VISIBLE);
        ApiClient.getService().getAppDetails(f_2.j(activity)).enqueue(new AppDetailsCallback(activity, activity));
    }
}
