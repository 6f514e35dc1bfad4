/*
 * Adds one row per market to the dashboard's markets adapter, with name and result joined by two
 * spaces. Rows accumulate unless prepareRefresh empties the adapter first.
 */
package app.listeners;

import com.dpbosskalyanapp.market.activityclass.DashboardActivity;
import com.dpbosskalyanapp.market.responseclass.DataMarketList;

public final class MarketListCallback extends DashboardCallback<DataMarketList> {

    public MarketListCallback(DashboardActivity activity, DashboardActivity context) {
        super(activity);
    }

    @Override
    protected void show(DataMarketList body) {
        for (DataMarketList.Market market : body.getData()) {
            dashboard.markets.add(market.getName() + "  " + market.getResult());
        }
    }
}
