package com.dratara.maps.navigation.route.finder.places;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.Utils;

import java.text.DecimalFormat;

/**
 * Shows the place it is sent: its name and coordinates from the extras and the address that the
 * caller left in Utils.add_text. When the caller sends the user's position too, it shows how far
 * the place is from there.
 */
public class PlacesDetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_details);
        Intent intent = getIntent();
        double lat = intent.getDoubleExtra("lat", 0);
        double longi = intent.getDoubleExtra("longi", 0);

        ((TextView) findViewById(R.id.placeName)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_address)).setText(Utils.add_text);
        ((TextView) findViewById(R.id.placeLocation)).setText(lat + ", " + longi);

        TextView distance = findViewById(R.id.distance_txt);
        if (intent.hasExtra("cur_lat")) {
            float[] meters = new float[1];
            Location.distanceBetween(intent.getDoubleExtra("cur_lat", 0), intent.getDoubleExtra("cur_lan", 0), lat, longi, meters);
            distance.setText(new DecimalFormat("0.00").format(meters[0] / 1000.0) + "Km from " + intent.getStringExtra("name_cur"));
        } else {
            distance.setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
