/*
 * Gson target for the profile status reply, carrying a single status string.
 */
package com.dpbosskalyanapp.market.responseclass;

public class DataProfileStatus {
    private String status;

    public String getStatus() { return status; }
}
