/*
 * Shows the dashboard details reply's marquee text in the dashboard's marquee view and skips
 * replies that carry no data object. The base class resets the progress and refresh state either
 * way.
 */
package callbacks;

import android.content.Context;

import app.listeners.DashboardCallback;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.responseclass.DataApp;

// Mode 11: the dashboard details, whose marquee text the dashboard shows
public final class ActivityCallback extends DashboardCallback<DataApp> {

    public ActivityCallback(DashboardActivity activity, Context context, int mode, boolean showMessage) {
        super(activity);
    }

    @Override
    protected void show(DataApp body) {
        if (body.getData() != null) {
            dashboard.marquee.setText(body.getData().getBanner_marquee());
        }
    }
}
