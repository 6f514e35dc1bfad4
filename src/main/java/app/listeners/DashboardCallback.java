/*
 * Base for dashboard reply handlers. onResponse and onFailure are final, so subclasses only supply
 * show, and the cleanup in done runs on success, on an empty reply and on failure alike.
 */
package app.listeners;

import android.view.View;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Shows a reply on the dashboard, then stops the refresh spinner and hides progressView
public abstract class DashboardCallback<T> implements Callback<T> {
    protected final DashboardActivity dashboard;

    protected DashboardCallback(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    protected abstract void show(T body);

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        done();
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // An error status or an empty reply gives a null body, which is skipped instead of being
        // passed to show.
        if (response.body() != null) {
            show(response.body());
        }
        done();
    }

    private void done() {
        dashboard.progressView.setVisibility(View.GONE);
        dashboard.swipeRefreshLayout.setRefreshing(false);
    }
}
