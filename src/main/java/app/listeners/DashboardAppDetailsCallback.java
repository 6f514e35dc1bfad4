package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import banner.BannerUpdater;
import com.dpbosskalyanapp.market.R;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.SignInActivity;
import com.dpbosskalyanapp.market.responseclass.DataApp;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refreshes app details while the dashboard is showing. A 505 code signs the user out and opens
 * SignInActivity. A success status stores the marquee, contact details and banner images in Prefs
 * under the same keys the welcome screen uses, then calls BannerUpdater.update. Network failures,
 * non-2xx replies and other statuses change nothing on screen.
 */
public final class DashboardAppDetailsCallback implements Callback {
    private final DashboardActivity dashboard;

    public DashboardAppDetailsCallback(DashboardActivity d) {
        this.dashboard = d;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A failure is only logged; there is no toast and no progress view to hide.
        System.out.println("getAppDetails error " + t);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            DataApp data = (DataApp) response.body();
            DashboardActivity d = this.dashboard;
            // As on the welcome screen, a 505 code takes priority over the status field.
            if (data.getCode().equalsIgnoreCase("505")) {
                Prefs.signOut(d);
                Toast.makeText(d, data.getMessage(), Toast.LENGTH_SHORT).show();
                d.startActivity(new Intent(d, SignInActivity.class));
                d.finish();
                return;
            }
            // Status is compared against a string resource
            if (data.getStatus().equalsIgnoreCase(d.getString(R.string.success))) {
                Prefs.putString(d, "marTxt", data.getData().getBanner_marquee());
                // The mobile and WhatsApp numbers are stored with "+91" prepended; phoneNumber2
                // holds the Telegram link.
                Prefs.putString(d, "phoneNumber1", "+91" + data.getData().getContact_details().getMobile_no_1());
                Prefs.putString(d, "phoneNumber2", data.getData().getContact_details().getTelegram_channel_link());
                Prefs.putString(d, "whtappNumber", "+91" + data.getData().getContact_details().getWhatsapp_no());
                Prefs.putString(d, "reachusEmail", data.getData().getContact_details().getEmail_1());
                Prefs.putString(d, "posterImages1", data.getData().getBanner_image().getBanner_img_1());
                Prefs.putString(d, "posterImages2", data.getData().getBanner_image().getBanner_img_2());
                Prefs.putString(d, "posterImages3", data.getData().getBanner_image().getBanner_img_3());
                // Called only after all eight values have been passed to Prefs.
                BannerUpdater.update();
            }
        }
    }
}
