/*
 * Gson fills each field from the JSON key in its SerializedName, and any key missing from the
 * response leaves that field null. Callers walking getHourlyForecasts, getForecastLocation and
 * getForecast must therefore check each step for null.
 */
package com.dratara.maps.navigation.route.finder.weather_new.Hourly_Report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the hourly-forecast response root: hourlyForecasts.forecastLocation holds the place
 * and its forecasts, one per hour.
 */
public class HourlyWeatherModel {

    @SerializedName("hourlyForecasts")
    private HourlyForecasts hourlyForecasts;
    /**
     * Boxed, so an absent key stays null rather than false.
     */
    @SerializedName("metric")
    private Boolean metric;
    @SerializedName("feedCreation")
    private String feedCreation;

    public HourlyForecasts getHourlyForecasts() {
        return hourlyForecasts;
    }

    public Boolean getMetric() {
        return metric;
    }

    public String getFeedCreation() {
        return feedCreation;
    }

    /**
     * Static nested classes, so Gson can create them without an outer instance.
     */
    public static class HourlyForecasts {
        @SerializedName("forecastLocation")
        private ForecastLocation forecastLocation;

        public ForecastLocation getForecastLocation() {
            return forecastLocation;
        }
    }

    public static class ForecastLocation {
        @SerializedName("city")
        private String city;
        @SerializedName("country")
        private String country;
        /**
         * Stays null when the response has no "forecast" key; it is never an empty default.
         */
        @SerializedName("forecast")
        private List<Forecast> forecast = null;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public List<Forecast> getForecast() {
            return forecast;
        }
    }
}
