/*
 * Declares the backend's GET endpoints as Retrofit calls. Each one sends the stored sign-in token
 * as the "token" query parameter, and Gson maps the JSON reply into the matching response class.
 * Callers enqueue the returned Call, and ApiClient's executor delivers the result on the main
 * thread.
 */
package api;

import com.dpbosskalyanapp.market.responseclass.DataApp;
import com.dpbosskalyanapp.market.responseclass.DataGameList;
import com.dpbosskalyanapp.market.responseclass.DataMarketList;
import com.dpbosskalyanapp.market.responseclass.DataProfileStatus;
import com.dpbosskalyanapp.market.responseclass.DataUserProfile;
import com.dpbosskalyanapp.market.responseclass.DataWonHistory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("app_details.php")
    Call<DataApp> getAppDetails(@Query("token") String token);

    @GET("profile_status.php")
    Call<DataProfileStatus> getProfileStatus(@Query("token") String token);

    @GET("dashboard.php")
    Call<DataApp> getDashboardDetails(@Query("token") String token, @Query("filter") String filter);

    @GET("markets.php")
    Call<DataMarketList> getMarketList(@Query("token") String token, @Query("filter") String filter);

    @GET("games.php")
    Call<DataGameList> getGameList(@Query("token") String token, @Query("filter") String filter);

    @GET("user_profile.php")
    Call<DataUserProfile> getUserProfile(@Query("token") String token, @Query("filter") String filter);

    /**
     * The from and to dates go as strings, which WonHistoryActivity formats as yyyy-MM-dd, and
     * position is sent as an int.
     */
    @GET("won_history.php")
    Call<DataWonHistory> getWonHistory(@Query("token") String token, @Query("from") String from, @Query("to") String to,
            @Query("category") String category, @Query("position") int position);
}
