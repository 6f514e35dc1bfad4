/*
 * Appends each game's name to the dashboard's games adapter. Rows pile up across replies unless
 * the adapter is emptied first, as prepareRefresh does.
 */
package app.listeners;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.responseclass.DataGameList;

public final class GameListCallback extends DashboardCallback<DataGameList> {

    public GameListCallback(DashboardActivity activity, DashboardActivity context) {
        super(activity);
    }

    @Override
    protected void show(DataGameList body) {
        for (DataGameList.Game game : body.getData()) {
            dashboard.games.add(game.getName());
        }
    }
}
