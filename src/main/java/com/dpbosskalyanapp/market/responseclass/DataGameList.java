/*
 * Gson target for the games reply. A reply without the data key leaves the list null.
 */
package com.dpbosskalyanapp.market.responseclass;

import java.util.List;

public class DataGameList {
    private List<Game> data;

    public List<Game> getData() { return data; }

    public static class Game {
        private String name;

        public String getName() { return name; }
    }
}
