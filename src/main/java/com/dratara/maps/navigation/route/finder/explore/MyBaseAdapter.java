/*
 * Feeds a list view with HERE search Place results, one row per list element, showing each place's
 * title and HTML-decoded address. getView inflates a row or reuses a recycled one, binds its text,
 * and attaches two click listeners that both open PlacesDetailsActivity for the tapped place.
 * Before starting that activity, each listener writes the place's address to Utils.add_text and
 * its coordinates to AdUntil.geoCoordinates_nav. These are static fields held outside this class.
 * The listener then passes the destination, plus the origin coordinates given to the constructor,
 * as intent extras.
 */
package com.dratara.maps.navigation.route.finder.explore;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratara.maps.navigation.route.finder.AdUntil;
import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.Utils;
import com.dratara.maps.navigation.route.finder.places.PlacesDetailsActivity;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.search.Place;

import java.text.DecimalFormat;
import java.util.List;

public class MyBaseAdapter extends BaseAdapter {

    Activity context;
    LayoutInflater inflater;
    /**
     * Stored by reference, not copied. getCount and every click listener index into it, so a
     * change to the list shows up on the next count or tap.
     */
    List<Place> s_ResultList;
    private final Integer[] imageId;
    /**
     * Origin coordinates from the constructor, where the longitude arrives as current_long. They
     * are sent unchanged as the cur_lat and cur_lan extras on every tap.
     */
    private double lati, langi;

    public MyBaseAdapter(Activity context, List<Place> s_ResultList, Integer[] imageId, double lati, double current_long) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.s_ResultList = s_ResultList;
        this.imageId = imageId;
        this.lati = lati;
        this.langi = current_long;
    }

    @Override
    public int getCount() {
        return s_ResultList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @SuppressWarnings("unused")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DecimalFormat df = new DecimalFormat("0.00");
        try {

            MyViewHolder holder;
            // A new row is inflated only when the list offers no recycled view. The holder is kept
            // in the view's tag, so a recycled row gets its holder back by a cast.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.explore_list_item,
                        null);
                holder = new MyViewHolder();
                convertView.setTag(holder);
            } else {

                holder = (MyViewHolder) convertView.getTag();
            }

            // The child views are looked up on every call, for new and recycled rows alike, so the
            // holder always points at this row's views.
            holder.navbtn = convertView
                    .findViewById(R.id.nav_btn_list);
            holder.list_add = convertView.findViewById(R.id.add_list);
            holder.name = convertView.findViewById(R.id.name);
            holder.address = convertView.findViewById(R.id.address);
            holder.distance = convertView.findViewById(R.id.distance);
            holder.img = convertView.findViewById(R.id.plc_icon);
            try {
                holder.name.setText(s_ResultList.get(position).getTitle());
                // The address is HTML-decoded twice, so text escaped twice comes out plain, e.g.
                // "&amp;amp;" becomes "&". If reading the title or address throws, the row keeps
                // the text it showed before.
                holder.address.setText(String.format("%s", String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(s_ResultList.get(position).getAddress().addressText))))));

            } catch (Exception e) {
            }
            // A fresh listener is set on each bind, replacing the one from the row's previous
            // position. A recycled row therefore opens the place now at position, not the one it
            // showed before.
            holder.navbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, PlacesDetailsActivity.class);
                    Utils.add_text = s_ResultList.get(position).getAddress().addressText;

                    GeoCoordinates geoCoordinates = s_ResultList.get(position).getGeoCoordinates();
                    AdUntil.geoCoordinates_nav = geoCoordinates;
                    // The destination travels as lat, longi and name. The origin travels as
                    // cur_lat and cur_lan, with the fixed label name_cur.
                    i.putExtra("lat", geoCoordinates.latitude);
                    i.putExtra("longi", geoCoordinates.longitude);
                    i.putExtra("name", s_ResultList.get(position).getTitle());

                    i.putExtra("cur_lat", lati);
                    i.putExtra("cur_lan", langi);
                    i.putExtra("name_cur", "Your Location");
                    i.putExtra("isFrom_list", true);
                    i.putExtra("from_explore", true);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });

            // Does the same as the navigation button, with the same static writes, extras and
            // flags, so both controls lead to the same details screen.
            holder.list_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.add_text = s_ResultList.get(position).getAddress().addressText;
                    Intent intent_search = new Intent(context, PlacesDetailsActivity.class);

                    GeoCoordinates geoCoordinates = s_ResultList.get(position).getGeoCoordinates();
                    AdUntil.geoCoordinates_nav = geoCoordinates;
                    intent_search.putExtra("lat", geoCoordinates.latitude);
                    intent_search.putExtra("longi", geoCoordinates.longitude);
                    intent_search.putExtra("name", s_ResultList.get(position).getTitle());

                    intent_search.putExtra("cur_lat", lati);
                    intent_search.putExtra("cur_lan", langi);
                    intent_search.putExtra("name_cur", "Your Location");

                    intent_search.putExtra("isFrom_list", true);
                    intent_search.putExtra("from_explore", true);
                    intent_search.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_search);
                }
            });

        } catch (Exception e) {

        }

        return convertView;
    }

    public class MyViewHolder {
        TextView name, address, distance;
        LinearLayout navbtn, list_add;
        ImageView img;
    }
}
