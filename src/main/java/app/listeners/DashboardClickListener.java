package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.NotificationActivity;

/**
 * Click handler shared by several dashboard views, with the action code fixed at construction: 0
 * opens NotificationActivity, and 1 or any other value toggles the navigation drawer.
 */
public final class DashboardClickListener implements View.OnClickListener {
    private final int action;
    private final DashboardActivity dashboard;

    /**
     * Each view that needs a different action gets its own instance.
     */
    public DashboardClickListener(DashboardActivity d, int a) {
        this.action = a;
        this.dashboard = d;
    }

    @Override
    public final void onClick(View view) {
        DashboardActivity d = this.dashboard;
        switch (action) {
            case 0:
                d.startActivity(new Intent(d, NotificationActivity.class));
                return;
            case 1:
                d.navigationDrawer.toggle();
                return;
            default:
                d.navigationDrawer.toggle();
                return;
        }
    }
}
