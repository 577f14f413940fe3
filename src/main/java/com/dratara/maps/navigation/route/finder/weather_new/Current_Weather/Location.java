package com.dratara.maps.navigation.route.finder.weather_new.Current_Weather;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one location in the current-weather response. Only the SerializedName strings must
 * match the JSON keys; the Java field names can change freely.
 */
public class Location {

    @SerializedName("city")
    private String city;
    /**
     * Boxed so a missing coordinate stays null. Callers unboxing it must check first.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("country")
    private String country;
    @SerializedName("distance")
    private Double distance;
    @SerializedName("longitude")
    private Double longitude;
    /**
     * Integer, so an absent timezone is null, not zero.
     */
    @SerializedName("timezone")
    private Integer timezone;
    /**
     * Starts null and stays null when the key is missing. Gson only replaces it when the key is
     * present, so check before iterating.
     */
    @SerializedName("observation")
    private List<Observation> observation = null;
    /**
     * May be absent for locations outside regions that report a state. The field is then null.
     */
    @SerializedName("state")
    private String state;

    /**
     *
     * @return
     * The city
     */
    public String getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     *
     * @param latitude
     * The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     * The country
     */
    public String getCountry() {
        return country;
    }

    /**
     *
     * @param country
     * The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     *
     * @return
     * The distance
     */
    public Double getDistance() {
        return distance;
    }

    /**
     *
     * @param distance
     * The distance
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     *
     * @return
     * The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     *
     * @param longitude
     * The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @return
     * The timezone
     */
    public Integer getTimezone() {
        return timezone;
    }

    /**
     *
     * @param timezone
     * The timezone
     */
    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    /**
     *
     * @return
     * The observation
     */
    public List<Observation> getObservation() {
        return observation;
    }

    /**
     *
     * @param observation
     * The observation
     */
    public void setObservation(List<Observation> observation) {
        this.observation = observation;
    }

    /**
     *
     * @return
     * The state
     */
    public String getState() {
        return state;
    }

    /**
     *
     * @param state
     * The state
     */
    public void setState(String state) {
        this.state = state;
    }

}
