/*
 * Runnable that sets the dashboard's notice to the text captured at construction. It changes a
 * view, so it must run on the main thread.
 */
package ui;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;

// Mode 7: the dashboard's notice
public final class TextUiTask implements Runnable {
    private final DashboardActivity dashboard;
    private final String text;

    public TextUiTask(int mode, DashboardActivity dashboard, String text) {
        this.dashboard = dashboard;
        this.text = text;
    }

    @Override
    public final void run() {
        dashboard.notice.setText(text);
    }
}
