/*
 * Gson target for the won history reply. Each entry's date, game name, digit and win amount are
 * kept as strings, and WonHistoryActivity joins them into one list row.
 */
package com.dpbosskalyanapp.market.responseclass;

import java.util.List;

public class DataWonHistory {
    private List<Entry> data;

    public List<Entry> getData() { return data; }

    public static class Entry {
        private String date;
        private String game_name;
        private String digit;
        private String win_amount;

        public String getDate() { return date; }
        public String getGame_name() { return game_name; }
        public String getDigit() { return digit; }
        public String getWin_amount() { return win_amount; }
    }
}
