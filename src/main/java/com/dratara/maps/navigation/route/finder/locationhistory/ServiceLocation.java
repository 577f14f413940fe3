/*
 * Background Service that periodically takes the newest known device location, geocodes it, and
 * writes address, date, time and coordinates to the location database. onStart posts the GpsFinder
 * runnable, which re-posts itself every time milliseconds and, while the "isserviceon" preference
 * is true, asks LocationAddress for an address with GeocoderHandler as the reply target.
 * GeocoderHandler stores each new address; when none comes back, it stores the last address and
 * coordinates again. The static fields curLocation, oldLocAddress, lastlat and lastlong carry this
 * state between ticks and between instances.
 */
package com.dratara.maps.navigation.route.finder.locationhistory;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.dratara.maps.navigation.route.finder.FirstPage;
import com.dratara.maps.navigation.route.finder.LocationAddress;
import com.dratara.maps.navigation.route.finder.locationhistory.database.Contact;
import com.dratara.maps.navigation.route.finder.locationhistory.database.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ServiceLocation extends Service {
    private Handler handler = new Handler();
    /**
     * Computed once when the class is initialized, so a later change to FirstPage.getTime does not
     * reach it unless time is reassigned.
     */
    public static int time = getLocTime();
    static String oldLocAddress;
    public static boolean isService = false;
    public static Location curLocation;

    // Static like oldLocAddress, so a repeated address keeps its own coordinates in a new instance.
    static Double lastlat, lastlong;

    /**
     * Maps the interval choice 1 to 6 to milliseconds; for example, 3 gives 1200000 ms (20
     * minutes), and any other value gives 300000 ms (5 minutes).
     */
    public static int getLocTime(){
         int t = FirstPage.getTime;
         return t == 1 ? 600000: t == 2 ? 900000: t == 3 ? 1200000: t == 4 ? 1800000: t == 5 ? 2700000: t == 6 ? 3600000: 300000;
    }
    LocationListener gpsListener = new LocationListener() {

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onProviderDisabled(String provider) {

        }

        public void onLocationChanged(Location location) {

        }
    };
    private LocationManager locMan;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Needs location permission at run time; returns null when neither the GPS nor the network
     * provider has a cached fix.
     */
    @SuppressLint("MissingPermission")
    private Location getBestLocation() {
        Location gpslocation = null;
        if (locMan == null) {
            locMan = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // GPS first; the network's last fix only when GPS has none.
        gpslocation = locMan.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (gpslocation == null) {
            gpslocation = locMan.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        return gpslocation;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // May be null until a provider has a fix; GpsFinder only replaces it with a non-null
        // location.
        curLocation = getBestLocation();
        isService = true;

    }

    @Override
    public void onDestroy() {


        // Stops the polling loop before the handler reference is dropped.
        handler.removeCallbacks(GpsFinder);
        handler = null;
        isService = false;
        Intent in = new Intent("YouWillNeverKillMe");
        sendBroadcast(in);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Starts the loop almost at once; each later run is scheduled by GpsFinder itself.
        handler.postDelayed(GpsFinder, 1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public Runnable GpsFinder = new Runnable() {
        public void run() {
            isService = true;

            Location tempLocation = getBestLocation();

            if (tempLocation != null) {

                curLocation = tempLocation;
            }
            // Re-posted before the geocoding attempt, so an exception below does not stop the
            // periodic loop.
            handler.postDelayed(GpsFinder, time);

            try {


                // With the switch off, the loop keeps running but writes nothing.
                if(getApplicationContext().getSharedPreferences("myPrefs",Context.MODE_PRIVATE).getBoolean("isserviceon",false)) {

                    LocationAddress locationAddress = new LocationAddress();

                    // If curLocation is still null, this throws, the catch swallows it, and
                    // nothing is stored on this tick.
                    locationAddress.getAddressFromLocation(curLocation.getLatitude(),curLocation.getLongitude(),
                            getApplicationContext(), new ServiceLocation.GeocoderHandler());
                }
            }catch (Exception e){

            }

        }


    };


    public class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            // A message whose what is 1 carries the address under the "address" key; any other
            // what counts as no address.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            try {

                // The coordinates paired with this address are kept, so a later fallback row
                // repeats this exact address and position.
                if (locationAddress != null) {
                    oldLocAddress = locationAddress;
                    lastlat = curLocation.getLatitude();
                    lastlong = curLocation.getLongitude();

                    DatabaseHandler db = new DatabaseHandler(getBaseContext());
                    Calendar cal = Calendar.getInstance();

                    java.text.SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    String dateString = dateFormat.format(cal.getTime());

                    String curTime = java.text.DateFormat.getTimeInstance().format(Calendar.getInstance().getTime());
                    // Arguments go in the order address, date as day-month-year, locale-formatted
                    // time, then latitude and longitude as strings.
                    db.addLocContact(new Contact(locationAddress, dateString, curTime, String.valueOf(curLocation.getLatitude()),  String.valueOf(curLocation.getLongitude())));
                } else {
                    // no new address: store the last known one again
                    try{
                        locationAddress = oldLocAddress;

                    }catch (Exception e){

                    }
                    // Stays null when no address has been resolved since the class was loaded, and
                    // then no row is written.
                    if (locationAddress != null) {

                        DatabaseHandler db = new DatabaseHandler(getBaseContext());
                        Calendar cal = Calendar.getInstance();

                        java.text.SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String dateString = dateFormat.format(cal.getTime());

                        String curTime = java.text.DateFormat.getTimeInstance().format(Calendar.getInstance().getTime());
                        // Stores the last good coordinates, not the current curLocation, so the
                        // address and position in the row still match.
                        db.addLocContact(new Contact(oldLocAddress, dateString, curTime,  String.valueOf(lastlat), String.valueOf(lastlong)));
                    }
                }
            }catch (Exception e){

            }

        }
    }




}
