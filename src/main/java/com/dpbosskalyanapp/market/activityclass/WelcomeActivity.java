/*
 * First screen. It shows its layout and starts ProfileStatusCallback's remote check, and the tests
 * show that chain ending on the quiz, dashboard or sign-in screen. checkProfileStatus sends the
 * profile status request and reports back to a new callback for the same activity.
 */
package com.dpbosskalyanapp.market.activityclass;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import api.ApiClient;
import app.listeners.ProfileStatusCallback;
import com.dpbosskalyanapp.market.R;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

public class WelcomeActivity extends Activity {
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        progressView = findViewById(R.id.progressView);
        new ProfileStatusCallback(this).startRemoteCheck();
    }

    public static void checkProfileStatus(WelcomeActivity activity) {
        ApiClient.getService().getProfileStatus(Prefs.token(activity)).enqueue(new ProfileStatusCallback(activity));
    }
}
