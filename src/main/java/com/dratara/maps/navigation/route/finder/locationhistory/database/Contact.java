package com.dratara.maps.navigation.route.finder.locationhistory.database;

/**
 * One saved location: its address, the dd-MM-yyyy date and the time it was saved, and its
 * coordinates as text.
 */
public class Contact {
    private final String address;
    private final String date;
    private final String time;
    private final String lat;
    private final String lang;

    public Contact(String address, String date, String time, String lat, String lang) {
        this.address = address;
        this.date = date;
        this.time = time;
        this.lat = lat;
        this.lang = lang;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLat() {
        return lat;
    }

    public String getLang() {
        return lang;
    }
}
