/*
 * Maps three compass layouts to their data-binding classes. getDataBinder turns an R.layout id
 * into a local constant from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the view's
 * tag equals the layout's expected tag string before building the binding. getLayoutId goes the
 * other way, from tag string to R.layout id. BR ids map to names through InnerBrLookup, and
 * collectDependencies adds the library's base-adapters mapper.
 */
package com.dratara.maps.navigation.route.finder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratara.maps.navigation.route.finder.databinding.ActivityCompassBindingImpl;
import com.dratara.maps.navigation.route.finder.databinding.CompassMainBindingImpl;
import com.dratara.maps.navigation.route.finder.databinding.CompassViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The values INTERNAL_LAYOUT_ID_LOOKUP stores and getDataBinder tests.
     */
    private static final int LAYOUT_ACTIVITYCOMPASS = 1;
    private static final int LAYOUT_COMPASSMAIN = 2;
    private static final int LAYOUT_COMPASSVIEW = 3;
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts". That
     * is why the constants start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    /**
     * Only BR id 0 is named ("_all"); any other id gives null from SparseArray.get.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag string to R.layout id, read by getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
            sKeys.put("layout/compass_main_0", R.layout.compass_main);
            sKeys.put("layout/compass_view_0", R.layout.compass_view);
        }
    }

    static {
        // Filled once, when the class loads, before any getDataBinder call.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_main, LAYOUT_COMPASSMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_view, LAYOUT_COMPASSVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id outside the table gives 0, skips every branch and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view from a known layout must carry a tag; an untagged one throws.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYCOMPASS) {
                // The literal is on the left, so a tag that is not an equal String makes equals
                // false and leads to IllegalArgumentException.
                if ("layout/activity_compass_0".equals(tag)) {
                    return new ActivityCompassBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
            } else if (localizedLayoutId == LAYOUT_COMPASSMAIN) {
                if ("layout/compass_main_0".equals(tag)) {
                    return new CompassMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for compass_main is invalid. Received: " + tag);
            } else if (localizedLayoutId == LAYOUT_COMPASSVIEW) {
                if ("layout/compass_view_0".equals(tag)) {
                    // This binding's constructor takes a View array, so the single view is wrapped
                    // in a one-element array.
                    return new CompassViewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is checked.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only compass_view is handled. activity_compass and compass_main pass the lookup above
        // but fall through to null.
        if (localizedLayoutId == LAYOUT_COMPASSVIEW) {
            if ("layout/compass_view_0".equals(tag)) {
                return new CompassViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag gives 0; for example, "layout/compass_main_0" gives
        // R.layout.compass_main.
        if (tag != null && (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // For example, 0 gives "_all" and 5 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Adds the data-binding library's own mapper to the result.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
