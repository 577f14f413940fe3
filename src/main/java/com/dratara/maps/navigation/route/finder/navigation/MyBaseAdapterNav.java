/*
 * Binds a list of HERE routing maneuvers to rows of direction_list_item, one row per maneuver in
 * list order. getView picks an icon from the maneuver's action and shows the action's toString
 * text as the title. It shows the maneuver length as metres up to 1000 or as whole kilometres
 * above that. The list comes from the constructor and can be replaced through updateResults, after
 * which getCount and getView read the new list. Views are reused with a holder stored as the
 * view's tag.
 */
package com.dratara.maps.navigation.route.finder.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.maps.navigation.route.finder.R;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.ManeuverAction;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows are driven only by s_ResultList; getItem always returns null and getItemId always returns
 * 0, so row data is read from the list by position inside getView.
 */
public class MyBaseAdapterNav extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference as passed in, so changes the owner makes to that list appear the next time
     * rows are rebound; updateResults swaps the reference itself.
     */
    List<Maneuver> s_ResultList;

    public MyBaseAdapterNav(Context context, List<Maneuver> s_ResultList) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.s_ResultList = s_ResultList;
    }


    @Override
    public int getCount() {

        // The row count is the current list's size, so an empty list gives no rows; the list must
        // not be null or this call throws a NullPointerException.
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

    /**
     * Builds or refills the row for position i. A new view is inflated only when the adapter view
     * offers none to recycle. The holder is stored on the view as its tag, so a recycled view
     * returns the holder created with it.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DecimalFormat df = new DecimalFormat("0.00");
        final MyViewHolder holder;
        try {
            if (view == null) {
                // Inflated with no parent, so the inflater applies no layout params from the row's
                // root element.
                view = inflater.inflate(R.layout.direction_list_item, null, false);
                holder = new MyViewHolder();
                view.setTag(holder);

            } else {
                holder = (MyViewHolder) view.getTag();
            }

            // These lookups run on every call, not just after inflation, so the holder always
            // refers to this view's own children.
            holder.name = view.findViewById(R.id.name);
            holder.address = view.findViewById(R.id.address);
            holder.img = view.findViewById(R.id.plc_icon);
            // The actions tested in this chain set their own icon; any other action, such as
            // depart or arrive, clears the icon in the last branch. Every row sets its text.
            if (s_ResultList.get(i).getAction() == ManeuverAction.LEFT_TURN) {
                holder.img.setImageResource(R.drawable.keep_left);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                // Lengths of 1000 m or less print as metres, e.g. 850 gives "850m" and exactly
                // 1000 gives "1000m"; every branch below repeats the same rule.
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    // Integer division truncates to whole kilometres: 2500 m gives 2 and prints
                    // "2Km", and 1999 m prints "1Km".
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }

            } else if (s_ResultList.get(i).getAction() == ManeuverAction.CONTINUE_ON) {
                holder.img.setImageResource(R.drawable.middle);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }

            } else if (s_ResultList.get(i).getAction() == ManeuverAction.RIGHT_TURN) {
                holder.img.setImageResource(R.drawable.keep_right);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            } else if (s_ResultList.get(i).getAction() == ManeuverAction.SLIGHT_RIGHT_TURN) {
                holder.img.setImageResource(R.drawable.light_right);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            } else if (s_ResultList.get(i).getAction() == ManeuverAction.RIGHT_RAMP) {
                holder.img.setImageResource(R.drawable.quite_right);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            } else if (s_ResultList.get(i).getAction() == ManeuverAction.SHARP_RIGHT_TURN) {
                holder.img.setImageResource(R.drawable.heavy_right);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            } else if (s_ResultList.get(i).getAction() == ManeuverAction.SLIGHT_LEFT_TURN) {
                holder.img.setImageResource(R.drawable.light_left);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            } else if (s_ResultList.get(i).getAction() == ManeuverAction.LEFT_RAMP) {
                holder.img.setImageResource(R.drawable.quite_left);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }

            } else if (s_ResultList.get(i).getAction() == ManeuverAction.SHARP_LEFT_TURN) {
                holder.img.setImageResource(R.drawable.heavy_left);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            } else if (s_ResultList.get(i).getAction() == ManeuverAction.RIGHT_U_TURN
                    || s_ResultList.get(i).getAction() == ManeuverAction.LEFT_U_TURN) {
                // Both U-turns share the U-turn icon.
                holder.img.setImageResource(R.drawable.uturn);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            } else {
                // Clearing the image matters for recycled rows, because a view reused from a turn
                // row would otherwise keep that turn's arrow.
                holder.img.setImageDrawable(null);
                holder.name.setText(s_ResultList.get(i).getAction().toString());
                if (s_ResultList.get(i).getLengthInMeters() <= 1000) {
                    holder.address.setText("" + s_ResultList.get(i).getLengthInMeters() + "m");
                } else {
                    int distance = s_ResultList.get(i).getLengthInMeters() / 1000;
                    holder.address.setText(distance + "Km");
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
        }
        // If anything in the binding throws, the exception is dropped and the view is returned
        // with whatever had been set on it so far.
        return view;
    }

    /**
     * Replaces the list reference rather than copying into it, so the caller's list object becomes
     * the adapter's data from here on.
     */
    public void updateResults(List<Maneuver> results) {
        s_ResultList = results;
        //Triggers the list update
        notifyDataSetChanged();
    }
}
