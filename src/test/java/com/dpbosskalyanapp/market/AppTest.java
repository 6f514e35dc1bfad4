/*
 * Robolectric tests that drive the real screens against a local stub backend. A Python script
 * starts once per class and prints its port on its first output line, which becomes the base URL
 * property. Replies arrive through the main looper, so tests poll with await, which runs looper
 * tasks between checks. The sign-in token reaches each screen through shared preferences.
 * Navigation is checked through the intents the activities start, and messages through toasts.
 */
package com.dpbosskalyanapp.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ActionMenuView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import app.listeners.DashboardFetchTask;
import app.listeners.DashboardMenuListener;
import banner.BannerUpdater;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;
import com.dpbosskalyanapp.market.activityclass.WonHistoryActivity;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static Process backend;
    /**
     * Same preferences file the app's Prefs uses, so writes here are seen by the screens.
     */
    private final SharedPreferences settings = Prefs.get(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ProcessBuilder("python3", "stubs/backend.py", "0").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Must be set before ApiClient loads, because BASE_URL reads the property only once.
        System.setProperty("backend", "http://127.0.0.1:" + new Scanner(backend.getInputStream()).nextLine() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.destroy();
    }

    // Runs the main looper until done
    private static void await(BooleanSupplier done) throws Exception {
        // At most 150 rounds, each a 20 ms sleep followed by running main-looper tasks due within
        // 100 ms, which gives about 3 s of real time in all.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    // The screen the activity started, else its last toast
    private static String shown(Activity activity) throws Exception {
        // Waits for either a started activity or a toast; peek leaves the intent queued.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        var next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent, so each started screen is seen once.
        // substring(15) strips ".activityclass.", turning ".activityclass.DashboardActivity" into
        // "DashboardActivity".
        return next != null ? next.getComponent().getShortClassName().substring(15) : ShadowToast.getTextOfLatestToast();
    }

    private <T extends Activity> T open(Class<T> screen, String token) {
        // A null token removes the key, as SharedPreferences treats a null string. setupActivity
        // runs create, start and resume, so onCreate's requests go out at once.
        settings.edit().putString("SignInToken", token).apply();
        return Robolectric.setupActivity(screen);
    }

    private String welcome(String token, String flag) throws Exception {
        // Must be set before the activity is created, because its onCreate starts the remote
        // check.
        System.setProperty("flag.url", System.getProperty("backend") + "raw/" + flag);
        return shown(open(WelcomeActivity.class, token));
    }

    @Test
    public void remoteFlag() throws Exception {
        // With no token stored, the flag name alone decides between the quiz and the dashboard.
        assertEquals("QuizActivity", welcome(null, "quiz"));
        assertEquals("DashboardActivity", welcome(null, "missing"));
    }

    @Test
    public void appDetails() throws Exception {
        // With no token, the details reply's phone number is stored and the dashboard opens. The
        // token "unknown" leads to sign-in and clears the stored token.
        assertEquals("DashboardActivity", welcome(null, "flag"));
        assertEquals("+919000000001", settings.getString("phoneNumber1", null));
        assertEquals("SignInActivity", welcome("unknown", "flag"));
        assertFalse(settings.contains("SignInToken"));
    }

    @Test
    public void profileCheck() throws Exception {
        // With signinSuccess set, the demo token leads to the dashboard and records profileStatus
        // true, while new-token leads to the quiz.
        settings.edit().putBoolean("signinSuccess", true).apply();
        assertEquals("DashboardActivity", welcome("demo-token", "flag"));
        assertTrue(settings.getBoolean("profileStatus", false));
        assertEquals("QuizActivity", welcome("new-token", "flag"));
    }

    @Test
    public void dashboardLoads() throws Exception {
        DashboardActivity dashboard = open(DashboardActivity.class, "demo-token");
        // Two rounds: the first checks the initial load and the second the state after a manual
        // refresh. Counts staying at 1 shows that refresh replaces rows instead of appending them.
        for (int i = 0; i < 2; i++) {
            // The product is positive only when every list and text is non-empty. Requiring a
            // visible badge and a hidden progress view waits for all requests to finish.
            await(() -> dashboard.markets.getCount() * dashboard.games.getCount() * dashboard.userName.length() * dashboard.marquee.length()
                    * dashboard.notice.length() > 0 && dashboard.notificationBadge.isShown() && !dashboard.progressView.isShown());
            assertEquals(1, dashboard.markets.getCount());
            assertEquals("Kalyan  123-68-479 Single Demo Player Play responsibly Results at 9 PM 2",
                    dashboard.markets.getItem(0) + " " + dashboard.games.getItem(0) + " " + dashboard.userName.getText() + " "
                    + dashboard.marquee.getText() + " " + dashboard.notice.getText() + " " + dashboard.notificationBadge.getText());
            new DashboardMenuListener(dashboard, 0).onRefresh();
        }
        // Waits for the third banner view to receive a bitmap from its download thread.
        await(() -> BannerUpdater.images[2].getDrawable() != null);
        new DashboardFetchTask(dashboard, 2).run();
        assertFalse(dashboard.notificationBadge.isShown());
        // With the active network cleared, isNetworkAvailable reports false and the refresh is
        // expected to toast.
        shadowOf(dashboard.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new DashboardMenuListener(dashboard, 0).onRefresh();
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // A dashboard opened with a rejected token leads to sign-in.
        assertEquals("SignInActivity", shown(open(DashboardActivity.class, "unknown")));
    }

    @Test
    public void dashboardNavigation() throws Exception {
        DashboardActivity dashboard = open(DashboardActivity.class, "demo-token");
        Menu drawer = ((ActionMenuView) dashboard.findViewById(R.id.drawerMenu)).getMenu();
        Menu topBar = ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
        Menu bottom = dashboard.bottomNavigation.getMenu();
        // The drawer, a tab click, a direct setCurrentItem and the top bar can each move the
        // pager, and the matching bottom item is checked; games is page 2, profile page 3.
        drawer.performIdentifierAction(R.id.drawer_games, 0);
        assertTrue(bottom.findItem(R.id.bottom_games).isChecked());
        dashboard.findViewById(R.id.tabMarkets).performClick();
        assertTrue(bottom.findItem(R.id.bottom_markets).isChecked());
        DashboardActivity.viewPager.setCurrentItem(3);
        assertTrue(bottom.findItem(R.id.bottom_profile).isChecked());
        topBar.performIdentifierAction(R.id.play_games, 0);
        assertEquals(2, DashboardActivity.viewPager.getCurrentItem());
        dashboard.findViewById(R.id.tabMarkets).performClick();
        dashboard.findViewById(R.id.tabGames).performClick();
        assertEquals(2, DashboardActivity.viewPager.getCurrentItem());
        drawer.performIdentifierAction(R.id.notifications, 0);
        topBar.performIdentifierAction(R.id.notifications, 0);
        dashboard.findViewById(R.id.notificationIcon).performClick();
        // Three triggers each started one notification screen, and each shown call consumes one
        // intent.
        for (int i = 0; i < 3; i++) {
            assertEquals("NotificationActivity", shown(dashboard));
        }
        dashboard.findViewById(R.id.menuIcon).performClick();
        assertTrue(dashboard.navigationDrawer.isOpened());
        ((CompoundButton) dashboard.findViewById(R.id.firebaseSwitch)).setChecked(true);
        assertTrue(settings.getBoolean("firebaseAllow", false));
    }

    // Picks a date in the dialog that the view opens
    private static DatePickerDialog pick(View view, int year, int month, int day) {
        view.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.onClick(dialog, DatePickerDialog.BUTTON_POSITIVE);
        return dialog;
    }

    @Test
    public void historyListAndDates() throws Exception {
        WonHistoryActivity history = open(WonHistoryActivity.class, "demo-token");
        ListView list = history.findViewById(R.id.historyList);
        TextView from = history.findViewById(R.id.fromText);
        // A from date of 2026-11-30 makes the stub return two rows, the first dated 2026-12-01.
        pick(from, 2026, 10, 30);
        await(() -> list.getCount() == 2);
        assertEquals("2026-12-01  Kalyan  7  Rs 95", list.getItemAtPosition(0));
        // A to date of 2026-11-01, earlier than the from date, is refused with a toast. 2026-12-02
        // is accepted and narrows the list to one row.
        pick(history.findViewById(R.id.toText), 2026, 10, 1);
        assertEquals("To Date can't be smaller then From Date", ShadowToast.getTextOfLatestToast());
        pick(history.findViewById(R.id.toText), 2026, 11, 2);
        await(() -> list.getCount() == 1);
    }

    @Test
    public void historyFilter() throws Exception {
        WonHistoryActivity history = open(WonHistoryActivity.class, "demo-token");
        history.findViewById(R.id.filterButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.categorySpinner)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.positionSpinner)).setSelection(2);
        TextView from = dialog.findViewById(R.id.filterFrom);
        // The filter's picker must not allow dates later than now, and the label shows month index
        // 10 as 11.
        assertTrue(pick(from, 2026, 10, 30).getDatePicker().getMaxDate() <= System.currentTimeMillis());
        assertEquals("2026-11-30", from.getText().toString());
        // Apply closes the dialog and reloads with the chosen category and position, leaving one
        // row.
        dialog.findViewById(R.id.applyButton).performClick();
        assertFalse(dialog.isShowing());
        ListView list = history.findViewById(R.id.historyList);
        await(() -> list.getCount() == 1);
        assertEquals("2026-12-05  Milan Day  45  Rs 900", list.getItemAtPosition(0));
    }
}
