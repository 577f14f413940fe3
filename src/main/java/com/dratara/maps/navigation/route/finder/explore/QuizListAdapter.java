/*
 * Binds HERE Place results into a RecyclerView, one row per place, showing its title and its
 * address HTML-decoded twice. Each bind attaches two click listeners that both open
 * PlacesDetailsActivity for that place. Before starting it, they write the place's address to
 * Utils.add_text and its coordinates to AdUntil.geoCoordinates_nav. Once the activity is started,
 * both listeners log a list_explore_navigate event to Firebase Analytics. The origin coordinates
 * from the constructor are passed along as cur_lat and cur_lan.
 */
package com.dratara.maps.navigation.route.finder.explore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.maps.navigation.route.finder.AdUntil;
import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.Utils;
import com.dratara.maps.navigation.route.finder.places.PlacesDetailsActivity;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.search.Place;

import java.util.List;

public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.SingleItemRowHolder> {

    FragmentManager fragmentManager;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Rebuilt on every bind and read by the listeners of all rows. Its content is always the same
     * list_explore pair, so which bind created it does not change the logged event.
     */
    Bundle bundle;
    private List<Place> itemsList;
    private Activity mContext;
    private double lati, langi;

    public QuizListAdapter(Activity context, List<Place> itemsList, double latitude, double longitude) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.lati = latitude;
        this.langi = longitude;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the inflater does not apply the row root's own layout
        // parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_list_item, null);

        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, @SuppressLint("RecyclerView") final int pos) {

        // If reading the title or address throws, the row keeps whatever text the recycled holder
        // last showed. The listeners below are still attached.
        try {

            holder.tvTitle.setText(itemsList.get(pos).getTitle());
            holder.tv_add.setText(String.format("%s", String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(itemsList.get(pos).getAddress().addressText))))));

        } catch (Exception e) {
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        bundle = new Bundle();
        bundle.putString("list_explore", "list_explore");

        // The listener captures pos from this bind. Because onBindViewHolder runs again when a
        // holder is reused, the listener is then replaced with one for the new position.
        holder.nav_img.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GeoCoordinates geoCoordinates = itemsList.get(pos).getGeoCoordinates();
                        AdUntil.geoCoordinates_nav = geoCoordinates;
                        Intent i = new Intent(mContext, PlacesDetailsActivity.class);
                        Place chart = itemsList.get(pos);
                        Utils.add_text = chart.getAddress().addressText;

                        i.putExtra("lat", geoCoordinates.latitude);
                        i.putExtra("longi", geoCoordinates.longitude);
                        i.putExtra("name", chart.getTitle());

                        i.putExtra("cur_lat", lati);
                        i.putExtra("cur_lan", langi);
                        i.putExtra("name_cur", "Your Location");
                        i.putExtra("isFrom_list", true);
                        i.putExtra("from_explore", true);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);

                        // Logged after startActivity, so the event is sent only if starting the
                        // activity did not throw.
                        firebaseAnalytics.logEvent("list_explore_navigate", bundle);

                    }
                });

        // Same action as the navigation control, with identical extras, static writes and
        // analytics event.
        holder.itemImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i = new Intent(mContext, PlacesDetailsActivity.class);
                        Place chart = itemsList.get(pos);
                        Utils.add_text = chart.getAddress().addressText;
                        GeoCoordinates geoCoordinates = itemsList.get(pos).getGeoCoordinates();
                        AdUntil.geoCoordinates_nav = geoCoordinates;
                        i.putExtra("lat", geoCoordinates.latitude);
                        i.putExtra("longi", geoCoordinates.longitude);
                        i.putExtra("name", chart.getTitle());

                        i.putExtra("cur_lat", lati);
                        i.putExtra("cur_lan", langi);
                        i.putExtra("name_cur", "Your Location");
                        i.putExtra("isFrom_list", true);
                        i.putExtra("from_explore", true);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);

                        firebaseAnalytics.logEvent("list_explore_navigate", bundle);

                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Views are looked up once, when the holder is created. The field nav_img is bound to
     * R.id.itemImage and itemImage to R.id.rec_txt. Here both serve only as click targets.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle, tv_add;
        protected LinearLayout itemImage, nav_img;

        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.itemImage = view.findViewById(R.id.rec_txt);
            this.tv_add = view.findViewById(R.id.tvTitle_add);
            this.nav_img = view.findViewById(R.id.itemImage);


        }

    }
}
