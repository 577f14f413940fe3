package com.dratara.maps.navigation.route.finder.weather_new.Current_Weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "observations" object of the current-weather response: the reporting locations.
 */
public class Observations {

    @SerializedName("location")
    private List<Location> location = null;

    public List<Location> getLocation() {
        return location;
    }
}
