package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

/**
 * Saves a switch's checked state to the shared preference "firebaseAllow" on every change; apply
 * updates the in-memory value at once and writes it to disk in the background.
 */
public final class FirebaseToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final DashboardActivity dashboard;

    public FirebaseToggleListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        DashboardActivity dashboard = this.dashboard;

        SharedPreferences.Editor editor = Prefs.get(dashboard).edit();
        editor.putBoolean("firebaseAllow", value);
        editor.apply();
    }
}
