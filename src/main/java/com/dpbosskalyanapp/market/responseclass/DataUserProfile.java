/*
 * Gson target for the user profile reply. data is null when the reply lacks it.
 */
package com.dpbosskalyanapp.market.responseclass;

public class DataUserProfile {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private String name;

        public String getName() { return name; }
    }
}
