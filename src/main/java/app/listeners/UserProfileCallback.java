/*
 * Puts the profile name into the dashboard's userName view, which is the fourth pager page. A
 * reply without a data object leaves the earlier name in place.
 */
package app.listeners;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.responseclass.DataUserProfile;

public final class UserProfileCallback extends DashboardCallback<DataUserProfile> {

    public UserProfileCallback(DashboardActivity activity, DashboardActivity context) {
        super(activity);
    }

    @Override
    protected void show(DataUserProfile body) {
        if (body.getData() != null) {
            dashboard.userName.setText(body.getData().getName());
        }
    }
}
