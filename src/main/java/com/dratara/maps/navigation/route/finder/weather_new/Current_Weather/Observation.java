package com.dratara.maps.navigation.route.finder.weather_new.Current_Weather;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one weather observation. Nearly every value, including numeric readings, is kept
 * as a String, so callers must parse them and handle null or non-numeric text. Only the
 * SerializedName strings need to match the JSON keys.
 */
public class Observation {

    @SerializedName("windDirection")
    private String windDirection;
    /**
     * Kept as the raw string. No parsing or time-zone handling happens in this class.
     */
    @SerializedName("utcTime")
    private String utcTime;
    /**
     * A count of minutes, but stored as text.
     */
    @SerializedName("ageMinutes")
    private String ageMinutes;
    @SerializedName("windDesc")
    private String windDesc;
    /**
     * Three separate icon fields come from the response. Which one a screen uses must stay
     * consistent with how that screen loads images.
     */
    @SerializedName("icon")
    private String icon;
    @SerializedName("highTemperature")
    private String highTemperature;
    /**
     * Double, unlike most fields here, so a missing value is null, not 0.0.
     */
    @SerializedName("latitude")
    private Double latitude;
    /**
     * The precipitation totals are five independent keys (1H, 3H, 6H, 12H, 24H). Any of them may
     * be absent while others are present.
     */
    @SerializedName("precipitation6H")
    private String precipitation6H;
    @SerializedName("precipitationDesc")
    private String precipitationDesc;
    @SerializedName("precipitation12H")
    private String precipitation12H;
    /**
     * Country, state and city repeat per observation, separate from the enclosing Location. The
     * two copies are not kept in sync by this class.
     */
    @SerializedName("country")
    private String country;
    @SerializedName("daylight")
    private String daylight;
    @SerializedName("activeAlerts")
    private String activeAlerts;
    @SerializedName("comfort")
    private String comfort;
    @SerializedName("humidity")
    private String humidity;
    @SerializedName("snowCover")
    private String snowCover;
    @SerializedName("airDescription")
    private String airDescription;
    /**
     * Boxed Double, null when the key is absent.
     */
    @SerializedName("distance")
    private Double distance;
    @SerializedName("windDescShort")
    private String windDescShort;
    @SerializedName("barometerTrend")
    private String barometerTrend;
    @SerializedName("precipitation1H")
    private String precipitation1H;
    @SerializedName("skyDescription")
    private String skyDescription;
    @SerializedName("description")
    private String description;
    /**
     * Passed through untouched, with no check that it holds a loadable address.
     */
    @SerializedName("iconLink")
    private String iconLink;
    @SerializedName("precipitation24H")
    private String precipitation24H;
    @SerializedName("airInfo")
    private String airInfo;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("lowTemperature")
    private String lowTemperature;
    @SerializedName("iconName")
    private String iconName;
    /**
     * Stored as text, with no unit recorded here. Mixing it with values from a response of a
     * different unit setting gives wrong comparisons.
     */
    @SerializedName("barometerPressure")
    private String barometerPressure;
    @SerializedName("windSpeed")
    private String windSpeed;
    @SerializedName("dewPoint")
    private String dewPoint;
    /**
     * Boxed Double, null when the key is absent.
     */
    @SerializedName("elevation")
    private Double elevation;
    @SerializedName("temperatureDesc")
    private String temperatureDesc;
    @SerializedName("skyInfo")
    private String skyInfo;
    /**
     * Raw text. Converting it, e.g. Float.parseFloat on "21.7", is left to the caller, which must
     * handle null and non-numeric input.
     */
    @SerializedName("temperature")
    private String temperature;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("visibility")
    private String visibility;
    @SerializedName("precipitation3H")
    private String precipitation3H;

    /**
     *
     * @return
     * The windDirection
     */
    public String getWindDirection() {
        return windDirection;
    }

    /**
     *
     * @param windDirection
     * The windDirection
     */
    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    /**
     *
     * @return
     * The utcTime
     */
    public String getUtcTime() {
        return utcTime;
    }

    /**
     *
     * @param utcTime
     * The utcTime
     */
    public void setUtcTime(String utcTime) {
        this.utcTime = utcTime;
    }

    /**
     *
     * @return
     * The ageMinutes
     */
    public String getAgeMinutes() {
        return ageMinutes;
    }

    /**
     *
     * @param ageMinutes
     * The ageMinutes
     */
    public void setAgeMinutes(String ageMinutes) {
        this.ageMinutes = ageMinutes;
    }

    /**
     *
     * @return
     * The windDesc
     */
    public String getWindDesc() {
        return windDesc;
    }

    /**
     *
     * @param windDesc
     * The windDesc
     */
    public void setWindDesc(String windDesc) {
        this.windDesc = windDesc;
    }

    /**
     *
     * @return
     * The icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     *
     * @param icon
     * The icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     *
     * @return
     * The highTemperature
     */
    public String getHighTemperature() {
        return highTemperature;
    }

    /**
     *
     * @param highTemperature
     * The highTemperature
     */
    public void setHighTemperature(String highTemperature) {
        this.highTemperature = highTemperature;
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
     * The precipitation6H
     */
    public String getPrecipitation6H() {
        return precipitation6H;
    }

    /**
     *
     * @param precipitation6H
     * The precipitation6H
     */
    public void setPrecipitation6H(String precipitation6H) {
        this.precipitation6H = precipitation6H;
    }

    /**
     *
     * @return
     * The precipitationDesc
     */
    public String getPrecipitationDesc() {
        return precipitationDesc;
    }

    /**
     *
     * @param precipitationDesc
     * The precipitationDesc
     */
    public void setPrecipitationDesc(String precipitationDesc) {
        this.precipitationDesc = precipitationDesc;
    }

    /**
     *
     * @return
     * The precipitation12H
     */
    public String getPrecipitation12H() {
        return precipitation12H;
    }

    /**
     *
     * @param precipitation12H
     * The precipitation12H
     */
    public void setPrecipitation12H(String precipitation12H) {
        this.precipitation12H = precipitation12H;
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
     * The daylight
     */
    public String getDaylight() {
        return daylight;
    }

    /**
     *
     * @param daylight
     * The daylight
     */
    public void setDaylight(String daylight) {
        this.daylight = daylight;
    }

    /**
     *
     * @return
     * The activeAlerts
     */
    public String getActiveAlerts() {
        return activeAlerts;
    }

    /**
     *
     * @param activeAlerts
     * The activeAlerts
     */
    public void setActiveAlerts(String activeAlerts) {
        this.activeAlerts = activeAlerts;
    }

    /**
     *
     * @return
     * The comfort
     */
    public String getComfort() {
        return comfort;
    }

    /**
     *
     * @param comfort
     * The comfort
     */
    public void setComfort(String comfort) {
        this.comfort = comfort;
    }

    /**
     *
     * @return
     * The humidity
     */
    public String getHumidity() {
        return humidity;
    }

    /**
     *
     * @param humidity
     * The humidity
     */
    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    /**
     *
     * @return
     * The snowCover
     */
    public String getSnowCover() {
        return snowCover;
    }

    /**
     *
     * @param snowCover
     * The snowCover
     */
    public void setSnowCover(String snowCover) {
        this.snowCover = snowCover;
    }

    /**
     *
     * @return
     * The airDescription
     */
    public String getAirDescription() {
        return airDescription;
    }

    /**
     *
     * @param airDescription
     * The airDescription
     */
    public void setAirDescription(String airDescription) {
        this.airDescription = airDescription;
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
     * The windDescShort
     */
    public String getWindDescShort() {
        return windDescShort;
    }

    /**
     *
     * @param windDescShort
     * The windDescShort
     */
    public void setWindDescShort(String windDescShort) {
        this.windDescShort = windDescShort;
    }

    /**
     *
     * @return
     * The barometerTrend
     */
    public String getBarometerTrend() {
        return barometerTrend;
    }

    /**
     *
     * @param barometerTrend
     * The barometerTrend
     */
    public void setBarometerTrend(String barometerTrend) {
        this.barometerTrend = barometerTrend;
    }

    /**
     *
     * @return
     * The precipitation1H
     */
    public String getPrecipitation1H() {
        return precipitation1H;
    }

    /**
     *
     * @param precipitation1H
     * The precipitation1H
     */
    public void setPrecipitation1H(String precipitation1H) {
        this.precipitation1H = precipitation1H;
    }

    /**
     *
     * @return
     * The skyDescription
     */
    public String getSkyDescription() {
        return skyDescription;
    }

    /**
     *
     * @param skyDescription
     * The skyDescription
     */
    public void setSkyDescription(String skyDescription) {
        this.skyDescription = skyDescription;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The iconLink
     */
    public String getIconLink() {
        return iconLink;
    }

    /**
     *
     * @param iconLink
     * The iconLink
     */
    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    /**
     *
     * @return
     * The precipitation24H
     */
    public String getPrecipitation24H() {
        return precipitation24H;
    }

    /**
     *
     * @param precipitation24H
     * The precipitation24H
     */
    public void setPrecipitation24H(String precipitation24H) {
        this.precipitation24H = precipitation24H;
    }

    /**
     *
     * @return
     * The airInfo
     */
    public String getAirInfo() {
        return airInfo;
    }

    /**
     *
     * @param airInfo
     * The airInfo
     */
    public void setAirInfo(String airInfo) {
        this.airInfo = airInfo;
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
     * The lowTemperature
     */
    public String getLowTemperature() {
        return lowTemperature;
    }

    /**
     *
     * @param lowTemperature
     * The lowTemperature
     */
    public void setLowTemperature(String lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    /**
     *
     * @return
     * The iconName
     */
    public String getIconName() {
        return iconName;
    }

    /**
     *
     * @param iconName
     * The iconName
     */
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    /**
     *
     * @return
     * The barometerPressure
     */
    public String getBarometerPressure() {
        return barometerPressure;
    }

    /**
     *
     * @param barometerPressure
     * The barometerPressure
     */
    public void setBarometerPressure(String barometerPressure) {
        this.barometerPressure = barometerPressure;
    }

    /**
     *
     * @return
     * The windSpeed
     */
    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     *
     * @param windSpeed
     * The windSpeed
     */
    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     *
     * @return
     * The dewPoint
     */
    public String getDewPoint() {
        return dewPoint;
    }

    /**
     *
     * @param dewPoint
     * The dewPoint
     */
    public void setDewPoint(String dewPoint) {
        this.dewPoint = dewPoint;
    }

    /**
     *
     * @return
     * The elevation
     */
    public Double getElevation() {
        return elevation;
    }

    /**
     *
     * @param elevation
     * The elevation
     */
    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    /**
     *
     * @return
     * The temperatureDesc
     */
    public String getTemperatureDesc() {
        return temperatureDesc;
    }

    /**
     *
     * @param temperatureDesc
     * The temperatureDesc
     */
    public void setTemperatureDesc(String temperatureDesc) {
        this.temperatureDesc = temperatureDesc;
    }

    /**
     *
     * @return
     * The skyInfo
     */
    public String getSkyInfo() {
        return skyInfo;
    }

    /**
     *
     * @param skyInfo
     * The skyInfo
     */
    public void setSkyInfo(String skyInfo) {
        this.skyInfo = skyInfo;
    }

    /**
     *
     * @return
     * The temperature
     */
    public String getTemperature() {
        // Returns the raw string exactly as received, with no unit or rounding applied.
        return temperature;
    }

    /**
     *
     * @param temperature
     * The temperature
     */
    public void setTemperature(String temperature) {
        // No validation. Any string, including null, is stored.
        this.temperature = temperature;
    }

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

    /**
     *
     * @return
     * The visibility
     */
    public String getVisibility() {
        return visibility;
    }

    /**
     *
     * @param visibility
     * The visibility
     */
    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    /**
     *
     * @return
     * The precipitation3H
     */
    public String getPrecipitation3H() {
        return precipitation3H;
    }

    /**
     *
     * @param precipitation3H
     * The precipitation3H
     */
    public void setPrecipitation3H(String precipitation3H) {
        this.precipitation3H = precipitation3H;
    }

}
