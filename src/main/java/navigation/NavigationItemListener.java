package navigation;

import android.view.MenuItem;

/**
 * Told when an item of a navigation bar is selected; returns true when the item is shown as
 * selected.
 */
public interface NavigationItemListener {
    boolean onNavigationItemSelected(MenuItem item);
}
