package com.dratara.maps.navigation.route.finder.weather_new.Hourly_Report;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one hour's forecast. Values are kept as the strings the service sends; localTime is
 * written in the pattern localTimeFormat gives.
 */
public class Forecast {

    @SerializedName("skyDescription")
    private String skyDescription;
    @SerializedName("temperature")
    private String temperature;
    @SerializedName("iconLink")
    private String iconLink;
    @SerializedName("localTime")
    private String localTime;
    @SerializedName("localTimeFormat")
    private String localTimeFormat;

    public String getSkyDescription() {
        return skyDescription;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getLocalTime() {
        return localTime;
    }

    public String getLocalTimeFormat() {
        return localTimeFormat;
    }
}
