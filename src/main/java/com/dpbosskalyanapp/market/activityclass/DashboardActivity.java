/*
 * Builds the dashboard. It binds layout views, creates four pager pages in code, wires menus, tabs
 * and the switch to listener objects, and then starts loading. Its public fields are the state
 * that reply callbacks and UI tasks write into, so every one is set before the first request goes
 * out at the end of onCreate.
 */
package com.dpbosskalyanapp.market.activityclass;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import api.ApiClient;
import app.listeners.BottomNavPageListener;
import app.listeners.DashboardAppDetailsCallback;
import app.listeners.DashboardClickListener;
import app.listeners.DashboardFetchTask;
import app.listeners.DashboardMenuListener;
import app.listeners.DashboardTabListener;
import app.listeners.FirebaseToggleListener;
import banner.BannerUpdater;
import com.dpbosskalyanapp.market.R;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

public class DashboardActivity extends Activity {
    /**
     * Static and reassigned in onCreate, so it always holds the pager of the most recently created
     * dashboard.
     */
    public static ViewPager viewPager;
    public View progressView;
    public TextView notificationBadge;
    public TextView marquee;
    public TextView notice;
    public TextView userName;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ActionMenuView bottomNavigation;
    public SlidingDrawer navigationDrawer;
    public ArrayAdapter<String> markets;
    public ArrayAdapter<String> games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        progressView = findViewById(R.id.progressView);
        notificationBadge = findViewById(R.id.notificationBadge);
        marquee = findViewById(R.id.marquee);
        notice = findViewById(R.id.notice);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        viewPager = findViewById(R.id.viewPager);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        navigationDrawer = findViewById(R.id.navigationDrawer);

        // Both adapters start empty. List callbacks only append rows, and prepareRefresh empties
        // them.
        markets = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        games = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        userName = new TextView(this);
        LinearLayout banners = new LinearLayout(this);
        // Replacing the static array here makes BannerUpdater.update fill this screen's three
        // views instead of an older screen's.
        BannerUpdater.images = new ImageView[3];
        for (int i = 0; i < 3; i++) {
            BannerUpdater.images[i] = new ImageView(this);
            banners.addView(BannerUpdater.images[i]);
        }
        // Page order fixes the pager indexes: 0 markets, 1 banners, 2 games, 3 profile name.
        View[] pages = {list(markets), banners, list(games), userName};
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Each prebuilt view is its own key, which isViewFromObject matches by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }
        });
        // Keeping all four pages alive means the pager never calls destroyItem. This adapter does
        // not override it, and the PagerAdapter version throws.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.addOnPageChangeListener(new BottomNavPageListener(this));
        getMenuInflater().inflate(R.menu.bottom_navigation, bottomNavigation.getMenu());

        ActionMenuView drawerMenu = findViewById(R.id.drawerMenu);
        getMenuInflater().inflate(R.menu.drawer, drawerMenu.getMenu());
        // One mode-0 listener instance serves both toolbar items and pull-to-refresh, while the
        // drawer gets its own listener with mode 1.
        drawerMenu.setOnMenuItemClickListener(new DashboardMenuListener(this, 1));
        DashboardMenuListener listener = new DashboardMenuListener(this, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.top_bar);
        toolbar.setOnMenuItemClickListener(listener);
        swipeRefreshLayout.setOnRefreshListener(listener);

        findViewById(R.id.notificationIcon).setOnClickListener(new DashboardClickListener(this, 0));
        findViewById(R.id.menuIcon).setOnClickListener(new DashboardClickListener(this, 1));
        findViewById(R.id.tabMarkets).setOnClickListener(new DashboardTabListener(0));
        findViewById(R.id.tabGames).setOnClickListener(new DashboardTabListener(1));
        ((CompoundButton) findViewById(R.id.firebaseSwitch)).setOnCheckedChangeListener(new FirebaseToggleListener(this));

        // These requests start only after every field above is set, so replies find their views in
        // place.
        new Thread(new DashboardFetchTask(this, 0)).start();
        new Thread(new DashboardFetchTask(this, 1)).start();
        ApiClient.getService().getAppDetails(Prefs.token(this)).enqueue(new DashboardAppDetailsCallback(this));
        // Calling onRefresh directly makes the first load take the same path as a pull-to-refresh.
        listener.onRefresh();
    }

    private ListView list(ArrayAdapter<String> adapter) {
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Run this before a reload, or the list callbacks would add a second copy of every row.
     */
    public void prepareRefresh() {
        markets.clear();
        games.clear();
    }
}
