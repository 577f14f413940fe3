/*
 * Shows the stored location log in a list and loads the saved points for a day the user taps.
 * onCreate starts getCallDetails, which on a worker thread clears the static locationHistory list
 * and refills it through loadData and getData from DatabaseHandler rows. Its onPostExecute then
 * binds CustomListAdapter or shows a message in info. Tapping a row needs Google Play services: if
 * they are usable, the row's date goes into clickedDate and getLocationDetails fills
 * latlangHistory for that date; if not, showGPSMessage offers an install or update. Both tasks
 * share the Dialog field, created in onPreExecute and dismissed in onPostExecute.
 */
package com.dratara.maps.navigation.route.finder.locationhistory;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.locationhistory.database.Contact;
import com.dratara.maps.navigation.route.finder.locationhistory.database.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationHistory extends Activity {


    /**
     * Replaced by each task's onPreExecute before its onPostExecute reads it, so onPostExecute
     * never sees null here.
     */
    ProgressDialog Dialog;
    ListView listview;
    SharedPreferences app_Preferences;
    public Context context;
    List<Contact> contacts;

    /**
     * Static, so the rows outlive this Activity instance; each load clears the list first so rows
     * are not added twice.
     */
    static ArrayList<HashMap<String, String>> locationHistory = new ArrayList<HashMap<String, String>>();
    static ArrayList<HashMap<String, String>> latlangHistory = new ArrayList<HashMap<String, String>>();

    TextView info;
    DatabaseHandler db;
    String mobile;


    AdView adView;

    static int subpress = 2;

    private static final String ADDRESS = "addrs";
    private static final String ADDRESS1 = "addrs1";
    private static final String DATE = "date";
    private static final String TIME = "time";
    private static final String LAT = "lan";
    private static final String LON= "lon";


    /**
     * Index of the last tapped row, set together with clickedDate.
     */
    static int listpos = 0;
    RelativeLayout ban_lay;

    Boolean showRatePopupVal;
    static boolean isAdShown = false;

    /**
     * Written on the UI thread before getLocationDetails starts, and read on its worker thread by
     * getLocationData as the database filter.
     */
    static String clickedDate;

    /**
     * Leaving this screen resets the static isAdShown flag.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isAdShown = false;
    }

    /**
     * Static entry point used by getCallDetails on its worker thread; the rows go into the static
     * locationHistory.
     */
    public static void loadData(final LocationHistory historyPage) {

        historyPage.getData();
    }


    /**
     * Static entry point used by getLocationDetails; the rows go into the static latlangHistory
     * for clickedDate.
     */
    public static void loadLocationData(final LocationHistory historyPage) {

        historyPage.getLocationData();
    }


    /**
     * Turns every stored record into a map keyed by the ADDRESS, ADDRESS1, DATE, TIME, LAT and LON
     * constants and appends it to locationHistory, in the order getLocationDetails returns them.
     */
    private void getData() {

        db = new DatabaseHandler(LocationHistory.this);

        // If the database returns null, size() throws, the exception is only printed, and the list
        // stays empty, so the screen shows "No Locations found."
        try {

            // Reading all contacts
            contacts = db.getLocationDetails();

            // looping through contacts
            if (contacts.size() > 0) {

                if (contacts != null) {
                    for (Contact contact : contacts) {

                        HashMap<String, String> hashMap = new HashMap<>();

                        // For "12 Main St, Springfield, IL, USA": ADDRESS1 = "12 Main St,
                        // Springfield" and ADDRESS = "IL, USA". An address with fewer than two
                        // commas, such as a failed lookup's text, is all ADDRESS1 and ADDRESS is "".
                        String[] data = contact.getAddress().split(",", 2);


                        // Splits what follows the first comma once more; with no comma at all,
                        // this splits "" and data1 is [""].
                        String[] data1 = (data.length > 1 ? data[1] : "").split(",", 2);

                        // Rejoins the first two parts with the comma that split removed; each part
                        // keeps its own leading space until trim below.
                        String store = data.length > 1 ? data[0] + "," + data1[0] : data[0];

                        // Trim drops the space left after the second comma, so "IL, USA" is stored
                        // without a leading blank.
                        hashMap.put(ADDRESS, data1.length > 1 ? data1[1].trim() : "");
                        hashMap.put(DATE, contact.getDate().trim());
                        hashMap.put(TIME, contact.getTime().trim());
                        hashMap.put(ADDRESS1, store.trim());
                        hashMap.put(LAT, contact.getLat());
                        hashMap.put(LON, contact.getLang());
                        locationHistory.add(hashMap);
                    }

                }
            }


        } catch (Exception e) {

            System.out.println("Excepion =================>" + e.getLocalizedMessage());
        }
    }

    /**
     * Same pattern as getData, but only for records whose date equals clickedDate. Each address is
     * kept whole and trimmed, with no split into head and rest.
     */
    private void getLocationData() {

        db = new DatabaseHandler(LocationHistory.this);

        try {

            // Reading all contacts
            contacts = db.getLatLongVal(clickedDate);

            // looping through contacts
            if (contacts.size() > 0) {

                if (contacts != null) {
                    for (Contact contact : contacts) {

                        HashMap<String, String> hashMap = new HashMap<>();



                        // Only the address is trimmed here; date and time are stored as read.
                        hashMap.put(ADDRESS, contact.getAddress().trim());
                        hashMap.put(DATE, contact.getDate());
                        hashMap.put(TIME, contact.getTime());
                        hashMap.put(LAT, contact.getLat());
                        hashMap.put(LON, contact.getLang());
                        latlangHistory.add(hashMap);
                    }

                }
            }


        } catch (Exception e) {

            System.out.println("Excepion =================>" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids found below come from this layout, so it must be set before any findViewById
        // call.
        setContentView(R.layout.loc_history);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, hence these two flags first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));

        ban_lay = (RelativeLayout) findViewById(R.id.ban_lay);

        info = (TextView) findViewById(R.id.info);
        listview = (ListView) findViewById(R.id.log_list);

        context = getApplicationContext();
        // The same preferences file that ServiceLocation reads for its "isserviceon" switch.
        app_Preferences = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

        // Defaults to false when the key has never been written.
        showRatePopupVal = app_Preferences.getBoolean("showRatePopup2", false);


        try {
            // The list is filled asynchronously; the click listener below is set at once but has
            // rows to act on only after onPostExecute binds the adapter.
            new getCallDetails().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }




        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object selectedItem = listview.getItemAtPosition(i);

                // Every status other than missing or update-required lets the tap proceed,
                // including statuses that would show no dialog.
                int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(LocationHistory.this);

                try {
                    if (statusCode != ConnectionResult.SERVICE_MISSING
                            && statusCode != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {

                        // Position i indexes locationHistory directly, which matches the list
                        // because the adapter is built from that same list in the same order.
                        clickedDate = locationHistory.get(i).get("date").toString();
                        listpos = i;
                        subpress += 1;

                        // Started after clickedDate is set, so the background query sees the
                        // tapped date.
                        new getLocationDetails().execute();


                    } else {
                        showGPSMessage();
                    }
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Returns true only when a dialog was shown, which happens only for the missing and
     * update-required statuses; any other status shows nothing and returns false.
     */
    public boolean showGPSMessage() {
        boolean done = false;
        try {
            String message = null, button1String = null;

            int stat = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setTitle("Get Google Play services");
            if (stat == ConnectionResult.SERVICE_MISSING) {
                message = "To view the Maps in your device Google Play services required," +
                        " which are missing from your phone.";
                button1String = "Download Google Play Services";

            } else if (stat == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                message = "This app won't run unless you update Google Play services.";
                button1String = "Update";


            }
            if (message != null) {
                done = true;
                dialog.setMessage(message);

                dialog.setNeutralButton(button1String, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        try {

                            // Opens the Play services page through the store app's market: scheme.
                            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(String.format("market://details?id=%1$s", GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE)));
                            startActivity(playStoreIntent);

                        } catch (Exception e) {
                            // If the store link fails, for example when no app handles market:
                            // links, the same page is opened as a web address.
                            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
                            startActivity(playStoreIntent);
                        }
                    }
                });
                if (done)
                    dialog.show();
            }
        } catch (Exception e) {

        }
        return done;
    }

    /**
     * Loads the full history off the UI thread and binds it on the UI thread; the returned field
     * value is ignored by onPostExecute.
     */
    public class getCallDetails extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {
            // Clearing first keeps repeated loads from appending duplicate rows to the static
            // list.
            locationHistory.clear();
            loadData(LocationHistory.this);
            return mobile;
        }

        @Override
        public void onPostExecute(String s) {
            if (Dialog.isShowing()) {
                Dialog.dismiss();
            }

            // An empty result, including one left by a database error in getData, shows the "No
            // Locations found." text instead of a list.
            if (locationHistory.size() > 0) {
                try {

                        listview.setAdapter(new CustomListAdapter(LocationHistory.this, locationHistory));


                } catch (Exception e) {
                    info.setText("Exception occured while retriving your locations.");
                    info.setVisibility(View.VISIBLE);
                }
            } else {
                info.setText("No Locations found.");
                info.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {
            Dialog = new ProgressDialog(LocationHistory.this);
            Dialog.setCancelable(false);
            Dialog.setMessage("Please wait...");
            Dialog.show();
        }


    }

    /**
     * Same progress-dialog handling as getCallDetails, but it only refills latlangHistory for
     * clickedDate and binds nothing to the list.
     */
    public class getLocationDetails extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {
            latlangHistory.clear();
            loadLocationData(LocationHistory.this);
            return mobile;
        }

        @Override
        public void onPostExecute(String s) {
            if (Dialog.isShowing()) {
                Dialog.dismiss();
            }

        }

        @Override
        public void onPreExecute() {
            Dialog = new ProgressDialog(LocationHistory.this);
            Dialog.setCancelable(false);
            Dialog.setMessage("Please wait...");
            Dialog.show();
        }


    }


    /**
     * Icon resource ids picked in turn for rows by position modulo four.
     */
    Integer[] imageId = {
            R.drawable.map01,
            R.drawable.map04,
            R.drawable.map03,
            R.drawable.map04,
    };

   /**
    * Adapter over a list of row maps that reuses recycled rows through ViewHolder tags.
    */
   public class CustomListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private ArrayList<HashMap<String, String>> listData;

        public CustomListAdapter(Context context, ArrayList<HashMap<String, String>> listData) {
            this.listData = listData;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills a row by index from the static locationHistory; any exception while filling leaves
         * the row as it was inflated or recycled.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row is inflated only when there is no recycled view; its child views are
            // looked up once and cached in the holder.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.loc_list_item, null);
                holder = new ViewHolder();

                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.txt_head = (TextView) convertView.findViewById(R.id.txt_add);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.img = (ImageView) convertView.findViewById(R.id.icon);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                holder.address.setText(locationHistory.get(position).get(ADDRESS).toString());
                holder.date.setText(locationHistory.get(position).get(DATE).trim());
                holder.time.setText(locationHistory.get(position).get(TIME).trim());

                holder.txt_head.setText(locationHistory.get(position).get(ADDRESS1).toString());

                for (int i = 0; i < listData.size(); i++) {

                    // Position 5 gives 1.25, so the text after the dot is "25" and imageId[1] is
                    // used; position 4 gives 1.0, "0", and imageId[0].
                    double divVal = position / 4.0;

                    String strVal = String.valueOf(divVal);


                    // the fractional digits of position / 4 pick one of the four icons
                    String finalVal = strVal.substring(strVal.lastIndexOf(".") + 1);

                    if (finalVal.equals("0")) {
                        holder.img.setImageResource(imageId[0]);
                    } else if (finalVal.equals("25")) {
                        holder.img.setImageResource(imageId[1]);
                    } else if (finalVal.equals("5")) {
                        holder.img.setImageResource(imageId[2]);
                    } else if (finalVal.equals("75")) {
                        holder.img.setImageResource(imageId[3]);
                    }
                }
            } catch (Exception e) {

            }

            return convertView;
        }

        /**
         * Holds a row's child views so recycled rows skip the findViewById lookups.
         */
        public class ViewHolder {
            TextView date, address, txt_head, time;
            ImageView img;
        }
    }


}
