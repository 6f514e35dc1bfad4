package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.bumptech.glide.f_2;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;

public final class FirebaseToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final DashboardActivity dashboard;

    public FirebaseToggleListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        DashboardActivity dashboard = this.dashboard;

        SharedPreferences.Editor editor = f_2.l(dashboard).edit();
        editor.putBoolean("firebaseAllow", value);
        editor.apply();
    }
}
