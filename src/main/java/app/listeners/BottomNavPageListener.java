package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.dpbosskalyanapp.market.R;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;

/**
 * Mirrors ViewPager page changes onto the dashboard's bottom navigation: pages 0, 2 and 3 check
 * the markets, games and profile items, while page 1 and any other index leave the checked item
 * unchanged.
 */
public final class BottomNavPageListener implements ViewPager.OnPageChangeListener {
    private final DashboardActivity dashboard;

    public BottomNavPageListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Scroll state and scroll offsets are ignored; only the settled page matters.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    // Keeps the bottom navigation selection in step with the current page
    @Override
    public final void onPageSelected(int i) {
        DashboardActivity d = this.dashboard;
        if (i == 0) {
            d.bottomNavigation.getMenu().findItem(R.id.bottom_markets).setChecked(true);
            return;
        }
        // Page 3 checks profile and page 2 falls through to games; every other index returns here.
        if (i != 2) {
            if (i != 3) {
                return;
            }
            d.bottomNavigation.getMenu().findItem(R.id.bottom_profile).setChecked(true);
            return;
        }
        d.bottomNavigation.getMenu().findItem(R.id.bottom_games).setChecked(true);
    }

    @Override
    public final void onPageScrolled(int i, float v, int pixels) {
    }
}
