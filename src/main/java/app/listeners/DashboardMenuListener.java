package app.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ActionMenuView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import callbacks.ActivityCallback;
import com.dpbosskalyanapp.market.R;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.NotificationActivity;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;
import com.dpbosskalyanapp.market.shareprefclass.YourService;

/**
 * Serves the dashboard as its swipe-to-refresh listener and as a menu-item click listener for
 * three menu APIs. When the network is available, a refresh calls prepareRefresh and then enqueues
 * four Retrofit calls (dashboard details, market list, game list and user profile), each with the
 * stored token and an empty second argument, and their callbacks handle the results. Menu clicks
 * open notifications or move the static ViewPager to page 2, and mode decides which item ids are
 * handled and what is returned.
 */
public final class DashboardMenuListener implements SwipeRefreshLayout.OnRefreshListener, MenuItem.OnMenuItemClickListener,
        Toolbar.OnMenuItemClickListener, ActionMenuView.OnMenuItemClickListener {
    private final DashboardActivity dashboard;
    private final int mode;

    public DashboardMenuListener(DashboardActivity d, int m) {
        this.mode = m;
        this.dashboard = d;
    }

    @Override
    public void onRefresh() {
        DashboardActivity dashboard = this.dashboard;

        // When offline, only the toast is shown; no spinner or progress view is started.
        if (YourService.isNetworkAvailable(dashboard)) {
            // prepareRefresh runs before any request is enqueued.
            dashboard.prepareRefresh();
            dashboard.progressView.setVisibility(View.VISIBLE);
            // The values 11 and false are passed to ActivityCallback as given; they choose its
            // handling of the reply.
            ApiClient.getService().getDashboardDetails(Prefs.token(dashboard), "").enqueue(new ActivityCallback(dashboard, dashboard, 11, false));
            dashboard.swipeRefreshLayout.setRefreshing(true);
            ApiClient.getService().getMarketList(Prefs.token(dashboard), "").enqueue(new MarketListCallback(dashboard, dashboard));
            dashboard.swipeRefreshLayout.setRefreshing(true);
            ApiClient.getService().getGameList(Prefs.token(dashboard), "").enqueue(new GameListCallback(dashboard, dashboard));
            dashboard.progressView.setVisibility(View.VISIBLE);
            ApiClient.getService().getUserProfile(Prefs.token(dashboard), "").enqueue(new UserProfileCallback(dashboard, dashboard));
        } else {
            Toast.makeText(dashboard, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    // The notifications item opens notifications; drawer_games and play_games switch to page 2
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 1:
                DashboardActivity dashboard = this.dashboard;
                int itemId = menuItem.getItemId();
                // The inverted checks let drawer_games skip straight to setCurrentItem(2) and
                // play_games reach it after notifications is ruled out; every other id returns
                // false, so the click is not consumed.
                if (itemId != R.id.drawer_games) {
                    if (itemId == R.id.notifications) {
                        dashboard.startActivity(new Intent(dashboard, NotificationActivity.class));
                        return true;
                    }
                    if (itemId != R.id.play_games) {
                        return false;
                    }
                }
                DashboardActivity.viewPager.setCurrentItem(2);
                return true;
            // Any mode other than 1 returns true for every item, including unhandled ones, and
            // does not react to drawer_games.
            default:
                DashboardActivity dashboard2 = this.dashboard;
                if (menuItem.getItemId() == R.id.notifications) {
                    dashboard2.startActivity(new Intent(dashboard2, NotificationActivity.class));
                } else if (menuItem.getItemId() == R.id.play_games) {
                    DashboardActivity.viewPager.setCurrentItem(2);
                }
                return true;
        }
    }
}
