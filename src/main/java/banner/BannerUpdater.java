/*
 * Downloads one banner bitmap for each view in the static images array and shows it there.
 * DashboardActivity fills the array with its three views.
 */
package banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dpbosskalyanapp.market.shareprefclass.Prefs;

import java.io.InputStream;
import java.net.URL;

public final class BannerUpdater {
    public static ImageView[] images = new ImageView[0];

    public static void update() {
        for (int i = 0; i < images.length; i++) {
            ImageView image = images[i];
            // View i reads the key posterImages(i+1), so index 0 uses posterImages1. A missing key
            // gives null, and the resulting exception is caught inside the thread.
            String url = Prefs.get(image.getContext()).getString("posterImages" + (i + 1), null);
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be changed on the main thread, hence the post.
                    new Handler(Looper.getMainLooper()).post(() -> image.setImageBitmap(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
