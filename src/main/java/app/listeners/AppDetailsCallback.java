package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dpbosskalyanapp.market.R;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.SignInActivity;
import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;
import com.dpbosskalyanapp.market.responseclass.DataApp;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to an app-details request made from WelcomeActivity. A network failure or a
 * non-2xx reply hides the progress view and shows a toast. Code "505" signs the user out and opens
 * SignInActivity. A status matching the success string copies the marquee text, contact details
 * and three banner image addresses into Prefs, then picks the next screen from the stored
 * "signinSuccess" flag. Every path except 505 hides progressView at the end; the 505 path returns
 * early and finishes the activity instead.
 */
public final class AppDetailsCallback implements Callback {
    private final WelcomeActivity activity;
    /**
     * Toast, Prefs and Intent calls use this reference; startActivity, finish and progressView use
     * the activity field, though both may be the same instance.
     */
    private final WelcomeActivity context;

    public AppDetailsCallback(WelcomeActivity activity, WelcomeActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        WelcomeActivity activity = this.activity;
        WelcomeActivity context = this.context;
        activity.progressView.setVisibility(View.GONE);
        // The error goes only to standard output; the toast below shows just its message.
        System.out.println("getAppDetails error " + t);
        Toast.makeText(context, "Network Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        WelcomeActivity activity = this.activity;
        WelcomeActivity context = this.context;

        // isSuccessful is true only for 2xx codes; any other code falls to the generic
        // server-error toast.
        if (response.isSuccessful()) {
            DataApp data = (DataApp) response.body();

            // The code is checked before the status, so a 505 reply signs out even if its status
            // reads as success.
            if (data.getCode().equalsIgnoreCase("505")) {
                Prefs.signOut(context);
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(context, SignInActivity.class));
                activity.finish();
                return;
            }

            // Status is compared against a string resource
            if (data.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {

                Prefs.putString(context, "marTxt", data.getData().getBanner_marquee());
                // The mobile number is stored with "+91" prepended, e.g. "9876543210" becomes
                // "+919876543210"; the WhatsApp number below gets the same prefix.
                Prefs.putString(context, "phoneNumber1", "+91" + data.getData().getContact_details().getMobile_no_1());
                // Under the key phoneNumber2 this stores the Telegram channel link, not a number.
                Prefs.putString(context, "phoneNumber2", data.getData().getContact_details().getTelegram_channel_link());
                Prefs.putString(context, "whtappNumber", "+91" + data.getData().getContact_details().getWhatsapp_no());
                Prefs.putString(context, "reachusEmail", data.getData().getContact_details().getEmail_1());

                Prefs.putString(context, "posterImages1", data.getData().getBanner_image().getBanner_img_1());
                Prefs.putString(context, "posterImages2", data.getData().getBanner_image().getBanner_img_2());
                Prefs.putString(context, "posterImages3", data.getData().getBanner_image().getBanner_img_3());

                // A stored true goes through checkProfileStatus, which picks the next screen;
                // false or a missing key opens the dashboard directly.
                if (Prefs.get(context).getBoolean("signinSuccess", false)) {
                    WelcomeActivity.checkProfileStatus(activity);
                } else {
                    activity.startActivity(new Intent(context, DashboardActivity.class));
                    activity.finish();
                }
            } else {
                // A non-success status shows the server's message and keeps the user on the
                // welcome screen.
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }

        activity.progressView.setVisibility(View.GONE);

    }
}
