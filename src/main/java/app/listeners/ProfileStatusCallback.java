package app.listeners;

import android.content.Intent;

import com.bumptech.glide.f_2;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.QuizActivity;
import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;
import com.dpbosskalyanapp.market.responseclass.DataProfileStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileStatusCallback implements Callback {

    private final WelcomeActivity activity;

    public ProfileStatusCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void startRemoteCheck() {
        RemoteFlagTask remoteFlagTask = new RemoteFlagTask(activity);
        remoteFlagTask.execute();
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
            if (body == null || !body.getStatus().equalsIgnoreCase("success")) {
                f_2.w(activity, false);
                activity.startActivity(new Intent(activity, QuizActivity.class));
            } else {
                f_2.w(activity, true);
                f_2.B(activity, "developerMode", false);
                activity.startActivity(new Intent(activity, DashboardActivity.class));
            }
        } else {
            activity.startActivity(new Intent(activity, QuizActivity.class));
        }
        activity.finish();
    }
}
