/*
 * Runs under Robolectric so real layouts and drawables are inflated. It checks how the generated
 * DataBinderMapperImpl maps layout ids and root tags to binding classes, how MyBaseAdapterNav
 * renders maneuvers, and what the app.support suppliers and ValueLookup return.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dratara.maps.navigation.route.finder.databinding.ActivityCompassBindingImpl;
import com.dratara.maps.navigation.route.finder.databinding.CompassMainBindingImpl;
import com.dratara.maps.navigation.route.finder.databinding.CompassViewBindingImpl;
import com.dratara.maps.navigation.route.finder.navigation.MyBaseAdapterNav;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.ManeuverAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.support.DefaultHolderSupplier;
import app.support.EmptyStringSupplierFour;
import app.support.EmptyStringSupplierOne;
import app.support.EmptyStringSupplierThree;
import app.support.EmptyStringSupplierTwo;
import app.support.IntCodedEnum;
import app.support.ValueLookup;

@RunWith(RobolectricTestRunner.class)
public class BindingsRouteAndHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null parent means the root's layout params are dropped and the view is left unattached.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void theMapperBindsEachCompassLayoutFromARootWithItsTag() {
        com.dratara.maps.navigation.route.finder.DataBinderMapperImpl mapper =
                new com.dratara.maps.navigation.route.finder.DataBinderMapperImpl();
        View activityCompass = inflate(R.layout.activity_compass);
        // A null DataBindingComponent is accepted.
        ViewDataBinding binding = mapper.getDataBinder(null, activityCompass, R.layout.activity_compass);
        assertTrue(binding instanceof ActivityCompassBindingImpl);
        // A single-root binding keeps the given view as its root.
        assertSame(activityCompass, binding.getRoot());
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.compass_main), R.layout.compass_main) instanceof CompassMainBindingImpl);
        View compassView = inflate(R.layout.compass_view);
        assertTrue(mapper.getDataBinder(null, compassView, R.layout.compass_view) instanceof CompassViewBindingImpl);
        // The array form for compass_view takes the first view as root and ignores the rest.
        ViewDataBinding roots = mapper.getDataBinder(null, new View[]{compassView, new View(context)}, R.layout.compass_view);
        assertSame(compassView, roots.getRoot());
        // activity_compass has no array form, so the mapper returns null rather than a binding.
        assertNull(mapper.getDataBinder(null, new View[]{activityCompass}, R.layout.activity_compass));
    }

    @Test
    public void theMapperRejectsWrongOrMissingTagsAndIgnoresUnknownLayouts() {
        com.dratara.maps.navigation.route.finder.DataBinderMapperImpl mapper =
                new com.dratara.maps.navigation.route.finder.DataBinderMapperImpl();
        // A root tagged for compass_main given the activity_compass id does not match, so an
        // IllegalArgumentException is thrown.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, inflate(R.layout.compass_main), R.layout.activity_compass));
        // An untagged FrameLayout has no layout tag at all, which also throws.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new FrameLayout(context), R.layout.compass_view));
        // Layouts the mapper does not know, like footer, give null.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.compass_main), R.layout.footer));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.compass_view));

        // getLayoutId turns a root tag back into its layout id; unknown tags and null both give 0.
        assertEquals(R.layout.compass_main, mapper.getLayoutId("layout/compass_main_0"));
        assertEquals(0, mapper.getLayoutId("layout/footer_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // Only BR._all has a name in this mapper; id 1 gives null.
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertNull(mapper.convertBrIdToString(1));
        // The first dependency is the data binding library's base-adapters mapper.
        assertTrue(mapper.collectDependencies().get(0) instanceof DataBinderMapperImpl);
    }

    @Test
    public void theManeuverListShowsEachActionsIconNameAndLength() {
        // Ten actions, each paired by index with the icon at the same index in icons.
        ManeuverAction[] actions = {ManeuverAction.LEFT_TURN, ManeuverAction.CONTINUE_ON, ManeuverAction.RIGHT_TURN,
                ManeuverAction.SLIGHT_RIGHT_TURN, ManeuverAction.RIGHT_RAMP, ManeuverAction.SHARP_RIGHT_TURN,
                ManeuverAction.SLIGHT_LEFT_TURN, ManeuverAction.LEFT_RAMP, ManeuverAction.SHARP_LEFT_TURN,
                ManeuverAction.RIGHT_U_TURN};
        int[] icons = {R.drawable.keep_left, R.drawable.middle, R.drawable.keep_right, R.drawable.light_right,
                R.drawable.quite_right, R.drawable.heavy_right, R.drawable.light_left, R.drawable.quite_left,
                R.drawable.heavy_left, R.drawable.uturn};
        List<Maneuver> route = new ArrayList<>();
        for (int i = 0; i < actions.length; i++) {
            // Even indices get 850 m and odd ones 2500 m, so both display forms are checked.
            route.add(new Maneuver(actions[i], i % 2 == 0 ? 850 : 2500));
        }
        MyBaseAdapterNav adapter = new MyBaseAdapterNav(context, route);
        for (int i = 0; i < actions.length; i++) {
            View row = adapter.getView(i, null, null);
            assertEquals(actions[i].toString(), ((TextView) row.findViewById(R.id.name)).getText().toString());
            // 850 shows as "850m", while 2500 shows as "2Km", without its fraction.
            assertEquals(i % 2 == 0 ? "850m" : "2Km", ((TextView) row.findViewById(R.id.address)).getText().toString());
            ImageView icon = row.findViewById(R.id.plc_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // updateResults replaces the adapter's whole list, so positions below refer to these three
        // maneuvers.
        adapter.updateResults(Arrays.asList(new Maneuver(ManeuverAction.LEFT_TURN, 1000),
                new Maneuver(ManeuverAction.DEPART, 40), new Maneuver(ManeuverAction.LEFT_U_TURN, 120)));
        View row = adapter.getView(0, null, null);
        // Exactly 1000 still shows in metres, so the switch to Km happens only above 1000.
        assertEquals("1000m", ((TextView) row.findViewById(R.id.address)).getText().toString());
        // A recycled row shows its own action, with no icon for one the list has none for.
        adapter.getView(1, row, null);
        assertEquals("DEPART", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("40m", ((TextView) row.findViewById(R.id.address)).getText().toString());
        // DEPART has no icon in the list, and the recycled row's previous icon is cleared rather
        // than kept.
        assertNull(((ImageView) row.findViewById(R.id.plc_icon)).getDrawable());
        adapter.getView(2, row, null);
        // LEFT_U_TURN shares the uturn icon with RIGHT_U_TURN.
        assertEquals(R.drawable.uturn, shadowOf(((ImageView) row.findViewById(R.id.plc_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void suppliersGiveWhatTheirCommentsSayAndLookupFindsEntriesByValue() {
        // Each invoke returns a new DefaultHolder, never a shared one.
        assertNotSame(DefaultHolderSupplier.INSTANCE.invoke(), DefaultHolderSupplier.INSTANCE.invoke());
        assertEquals("", EmptyStringSupplierOne.INSTANCE.invoke());
        assertEquals("", EmptyStringSupplierTwo.INSTANCE.invoke());
        assertEquals("", EmptyStringSupplierThree.INSTANCE.invoke());
        assertEquals("", EmptyStringSupplierFour.INSTANCE.invoke());

        // Lookup is by the enum's Int code: 0 gives DEFAULT, and a code with no entry, like 7,
        // gives null.
        assertSame(IntCodedEnum.DEFAULT, ValueLookup.INSTANCE.fromInt(0));
        assertNull(ValueLookup.INSTANCE.fromInt(7));
    }
}
