/*
 * Gson maps the top-level JSON object of a current-weather reply onto this class by the
 * @SerializedName keys, so each field takes the value of the key named above it and stays null
 * when that key is missing from the reply.
 */
package com.dratara.maps.navigation.route.finder.weather_new.Current_Weather;

import com.google.gson.annotations.SerializedName;

public class CurrentWeatherModel {

    @SerializedName("observations")
    private Observations observations;
    /**
     * Boxed Boolean, so a reply without this key leaves null rather than false, and callers that
     * unbox it must check for null first.
     */
    @SerializedName("metric")
    private Boolean metric;
    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    @SerializedName("feedCreation")
    private String feedCreation;

    /**
     *
     * @return
     * The observations
     */
    public Observations getObservations() {
        return observations;
    }

    /**
     *
     * @param observations
     * The observations
     */
    public void setObservations(Observations observations) {
        this.observations = observations;
    }

    /**
     *
     * @return
     * The metric
     */
    public Boolean getMetric() {
        return metric;
    }

    /**
     *
     * @param metric
     * The metric
     */
    public void setMetric(Boolean metric) {
        this.metric = metric;
    }

    /**
     *
     * @return
     * The feedCreation
     */
    public String getFeedCreation() {
        return feedCreation;
    }

    /**
     *
     * @param feedCreation
     * The feedCreation
     */
    public void setFeedCreation(String feedCreation) {
        this.feedCreation = feedCreation;
    }

    }
