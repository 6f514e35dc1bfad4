/*
 * Builds one Retrofit service on first use and returns that same instance afterwards. Replies are
 * decoded with Gson and delivered on the main thread.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    /**
     * Read once when the class loads, so the "backend" property has to be set before ApiClient is
     * first touched.
     */
    public static final String BASE_URL = System.getProperty("backend", "https://app-backend.example/");
    private static ApiService service;

    public static ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // On the UI thread, as on a phone
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
