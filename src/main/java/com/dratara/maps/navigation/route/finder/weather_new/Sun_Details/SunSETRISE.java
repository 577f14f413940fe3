/*
 * The key "astronomy" appears twice: the outer one maps to the Astronomy object, and the inner one
 * to its list of days. Fields whose keys are absent stay null.
 */
package com.dratara.maps.navigation.route.finder.weather_new.Sun_Details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the astronomy response root: astronomy.astronomy holds one sunrise and sunset entry
 * per day for the place.
 */
public class SunSETRISE {

    @SerializedName("astronomy")
    private Astronomy astronomy;

    public Astronomy getAstronomy() {
        return astronomy;
    }

    public static class Astronomy {
        @SerializedName("city")
        private String city;
        /**
         * Null when absent. Each entry holds the sunrise and sunset strings as sent, unparsed.
         */
        @SerializedName("astronomy")
        private List<Day> astronomy = null;

        public String getCity() {
            return city;
        }

        public List<Day> getAstronomy() {
            return astronomy;
        }
    }

    public static class Day {
        @SerializedName("sunrise")
        private String sunrise;
        @SerializedName("sunset")
        private String sunset;

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }
    }
}
