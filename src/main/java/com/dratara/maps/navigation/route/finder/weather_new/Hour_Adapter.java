/*
 * Shows an hourly forecast list in a RecyclerView, one Forecast per row inflated from hour_items.
 * Each row shows the forecast's local time on a 12-hour clock, its temperature as a whole number
 * with a degree sign, and its icon loaded by Glide from the icon link. The adapter keeps the list
 * it is given and reads it on every bind and count.
 */
package com.dratara.maps.navigation.route.finder.weather_new;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.weather_new.Hourly_Report.Forecast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class Hour_Adapter extends RecyclerView.Adapter<Hour_Adapter.MyViewHolder> {


    private ArrayList<Forecast> forecasts;
    Context ctx;
    /**
     * Scratch value shared by all binds; it only carries the formatted time from the parse step to
     * setText within one call.
     */
    String out;

    @Override


    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView image_hour;
        TextView deg, time;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            image_hour = itemView.findViewById(R.id.image_hour);
            time = itemView.findViewById(R.id.text_time);
            deg = itemView.findViewById(R.id.text_deg);

        }
    }

    public Hour_Adapter(ArrayList<Forecast> forecast, Context ctx) {
        this.forecasts = forecast;
        this.ctx = ctx;

    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.hour_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Hour_Adapter.MyViewHolder holder, int position) {


                String input = forecasts.get(position).getLocalTime();
                String time = forecasts.get(position).getLocalTimeFormat();
                // The parse pattern comes from the forecast itself, so each item is read with the
                // format it reports.
                SimpleDateFormat inputFormat = new SimpleDateFormat(time);
                // Two-digit hour on a 12-hour clock plus the AM/PM marker, so a parsed 14:00
                // prints as "02 PM".
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh aa");
                try {
                    Date date = inputFormat.parse(input);
                    out = outputFormat.format(date);
                } catch (ParseException e) {
                    // A time that does not match its pattern is shown as given.
                    out = input;
                }
                holder.time.setText(out);

        // The cast truncates toward zero, so "21.7" shows "21°" and "-3.9" shows "-3°"; a
        // non-numeric value throws NumberFormatException.
        holder.deg.setText((int) Float.parseFloat(forecasts.get(position).getTemperature()) + "°");
                RequestBuilder<Drawable> request = Glide.with(ctx).load(forecasts.get(position).getIconLink());
                request.apply(new RequestOptions());
                request.into(holder.image_hour);

        holder.image_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    @Override
    public int getItemCount() {
        return forecasts.size();
    }
}
