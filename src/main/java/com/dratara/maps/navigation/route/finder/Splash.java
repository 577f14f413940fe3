/*
 * Minimal AppCompat activity that only shows the splash layout, with no navigation, ads or locale
 * handling.
 */
package com.dratara.maps.navigation.route.finder;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class Splash extends androidx.appcompat.app.AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

    }
}
