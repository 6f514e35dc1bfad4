package app.listeners;

import android.view.View;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;

/**
 * Click handler that moves the dashboard's static ViewPager: index 0 goes to page 0 and every
 * other index to page 2, so DashboardActivity.viewPager must be set before a click.
 */
public final class DashboardTabListener implements View.OnClickListener {
    private final int tabIndex;

    public DashboardTabListener(int index) {
        this.tabIndex = index;
    }

    @Override
    public final void onClick(View view) {
        switch (tabIndex) {
            case 0:
                DashboardActivity.viewPager.setCurrentItem(0);
                return;
            default:
                DashboardActivity.viewPager.setCurrentItem(2);
                return;
        }
    }
}
