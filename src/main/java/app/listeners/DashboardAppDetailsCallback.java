package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import banner.BannerUpdater;
import com.bumptech.glide.f_2;
import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.activityclass.SignInActivity;
import com.dpbosskalyanapp.market.responseclass.DataApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardAppDetailsCallback implements Callback {
    private final DashboardActivity dashboard;

    public DashboardAppDetailsCallback(DashboardActivity d) {
        this.dashboard = d;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        System.out.println("getAppDetails error " + t);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            DataApp data = (DataApp) response.body();
            DashboardActivity d = this.dashboard;
            if (data.getCode().equalsIgnoreCase("505")) {
                f_2.u(d);
                Toast.makeText(d, data.getMessage(), Toast.LENGTH_SHORT).show();
                d.startActivity(new Intent(d, SignInActivity.class));
                d.finish();
                return;
            }
            // Status is compared against a string resource
            if (data.getStatus().equalsIgnoreCase(d.getString(2131886414))) {
                f_2.z(d, "marTxt", data.getData().getBanner_marquee());
                f_2.v(d, "phoneNumber1", "+91" + data.getData().getContact_details().getMobile_no_1());
                f_2.v(d, "phoneNumber2", data.getData().getContact_details().getTelegram_channel_link());
                f_2.v(d, "whtappNumber", "+91" + data.getData().getContact_details().getWhatsapp_no());
                f_2.v(d, "reachusEmail", data.getData().getContact_details().getEmail_1());
                f_2.y(d, "posterImages1", data.getData().getBanner_image().getBanner_img_1());
                f_2.y(d, "posterImages2", data.getData().getBanner_image().getBanner_img_2());
                f_2.y(d, "posterImages3", data.getData().getBanner_image().getBanner_img_3());
                BannerUpdater.update();
            }
        }
    }
}
