/*
 * Gson target for the markets reply. Each entry's name and result become one dashboard row, joined
 * by two spaces.
 */
package com.dpbosskalyanapp.market.responseclass;

import java.util.List;

public class DataMarketList {
    private List<Market> data;

    public List<Market> getData() { return data; }

    public static class Market {
        private String name;
        private String result;

        public String getName() { return name; }
        public String getResult() { return result; }
    }
}
