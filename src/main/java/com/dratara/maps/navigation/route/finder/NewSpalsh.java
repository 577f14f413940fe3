/*
 * Activity whose onCreate only calls super and shows the splash_new layout; the counter and flag
 * keep their defaults of 0 and false.
 */
package com.dratara.maps.navigation.route.finder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

public class NewSpalsh extends AppCompatActivity {

    LottieAnimationView loading1, loading2, loading3, loading4;
    int count = 0;
    boolean isAnimating;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    Button btn_next;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_new);
    }

}
