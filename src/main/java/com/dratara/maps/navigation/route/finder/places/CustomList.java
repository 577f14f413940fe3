/*
 * An ArrayAdapter over the names. getView fills each cell from the two arrays at the same
 * position, reusing a recycled cell when one is given.
 */
package com.dratara.maps.navigation.route.finder.places;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.maps.navigation.route.finder.R;

/**
 * The category grid: one cell per name, with the icon at the same position.
 */
public class CustomList extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] web;
    private final Integer[] imageId;

    /**
     * The count comes from web, so imageId must be at least as long as it, or getView throws for
     * the last positions.
     */
    public CustomList(Activity context, String[] web, Integer[] imageId) {
        super(context, R.layout.list_item, web);
        this.context = context;
        this.web = web;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell keeps its views, and the text and icon are set again below.
        View cell = view != null ? view : context.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        TextView title = cell.findViewById(R.id.txt);
        ImageView icon = cell.findViewById(R.id.img);
        title.setText(web[position]);
        icon.setImageResource(imageId[position]);
        return cell;
    }
}
