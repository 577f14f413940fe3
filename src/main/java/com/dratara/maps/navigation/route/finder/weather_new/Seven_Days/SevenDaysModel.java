/*
 * Gson maps each field from its SerializedName key, leaving a field null when the key is absent. A
 * reader goes through getDailyForecasts, getForecastLocation and getForecast, in that order, and
 * must check each step for null.
 */
package com.dratara.maps.navigation.route.finder.weather_new.Seven_Days;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the seven-day forecast response root: dailyForecasts.forecastLocation holds the
 * place and one forecast per day.
 */
public class SevenDaysModel {

    @SerializedName("dailyForecasts")
    private DailyForecasts dailyForecasts;

    public DailyForecasts getDailyForecasts() {
        return dailyForecasts;
    }

    public static class DailyForecasts {
        @SerializedName("forecastLocation")
        private ForecastLocation forecastLocation;

        public ForecastLocation getForecastLocation() {
            return forecastLocation;
        }
    }

    /**
     * The same JSON key name as in the hourly model, but this is a separate class holding only the
     * city and the daily list.
     */
    public static class ForecastLocation {
        @SerializedName("city")
        private String city;
        /**
         * Null when the key is absent, so an empty result and a missing one look different.
         */
        @SerializedName("forecast")
        private List<DayForecast> forecast = null;

        public String getCity() {
            return city;
        }

        public List<DayForecast> getForecast() {
            return forecast;
        }
    }

    /**
     * The temperatures stay strings as sent, so any arithmetic needs a parse first.
     */
    public static class DayForecast {
        @SerializedName("weekday")
        private String weekday;
        @SerializedName("highTemperature")
        private String highTemperature;
        @SerializedName("lowTemperature")
        private String lowTemperature;
        @SerializedName("iconLink")
        private String iconLink;

        public String getWeekday() {
            return weekday;
        }

        public String getHighTemperature() {
            return highTemperature;
        }

        public String getLowTemperature() {
            return lowTemperature;
        }

        public String getIconLink() {
            return iconLink;
        }
    }
}
