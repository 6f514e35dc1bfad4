/*
 * Runnable that writes a count into the dashboard's notification badge. Only values above zero
 * show the badge, so negative counts hide it as well. It changes views, so it must run on the main
 * thread.
 */
package ui;

import android.view.View;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;

// Mode 1: the notification badge, hidden at 0
public final class CountUiTask implements Runnable {
    private final DashboardActivity dashboard;
    private final int count;

    public CountUiTask(DashboardActivity dashboard, int count, int mode) {
        this.dashboard = dashboard;
        this.count = count;
    }

    @Override
    public final void run() {
        dashboard.notificationBadge.setText(String.valueOf(count));
        dashboard.notificationBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
