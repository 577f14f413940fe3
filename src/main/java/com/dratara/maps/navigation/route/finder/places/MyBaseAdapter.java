/*
 * Binds HERE search places to listitem rows, showing each place's title, address text and distance
 * in kilometres with two decimals. Every row gets the same category icon, chosen from imageId by
 * the static AdUntil.icn_id2. PlacesActivity1 sets that index to the tapped category's position
 * before opening ListMapActivity.
 */
package com.dratara.maps.navigation.route.finder.places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.maps.navigation.route.finder.AdUntil;
import com.dratara.maps.navigation.route.finder.R;
import com.here.sdk.search.Place;

import java.text.DecimalFormat;
import java.util.List;

public class MyBaseAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<Place> s_ResultList;
    /**
     * Category icons; every row is indexed by the same AdUntil.icn_id2, not by row position, so
     * that value must be within this array's range.
     */
    private final Integer[] imageId;


    public MyBaseAdapter(Context context, List<Place> s_ResultList,Integer[] imageId) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.s_ResultList = s_ResultList;
        this.imageId = imageId;

    }

    @Override
    public int getCount() {

        return s_ResultList.size();
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    // Class for maintaining View holder
    public class MyViewHolder {
        TextView name, address, distance;
        ImageView img;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DecimalFormat df = new DecimalFormat("0.00");
        final MyViewHolder holder;
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.listitem, null, false);
                holder = new MyViewHolder();
                view.setTag(holder);

            } else {
                holder = (MyViewHolder) view.getTag();
            }

            // Lookups rerun on every call, so a recycled view's holder is refreshed to its own
            // children.
            holder.name = view.findViewById(R.id.name);
            holder.address = view.findViewById(R.id.address);
            holder.distance = view.findViewById(R.id.distance);
            holder.img = view.findViewById(R.id.plc_icon);
            holder.img.setImageResource(imageId[AdUntil.icn_id2]);
            holder.name.setText(s_ResultList.get(i).getTitle());
            holder.address.setText(s_ResultList.get(i).getAddress().addressText);
            // Metres are divided by 1000.0 and formatted to two decimals, e.g. 1234 m shows
            // "1.23Km" and 50 m shows "0.05Km".
            holder.distance.setText(df.format(s_ResultList.get(i).getDistanceInMeters()  / 1000.0) + "Km");
        } catch (Exception e) {
        }
        return view;
    }
}
