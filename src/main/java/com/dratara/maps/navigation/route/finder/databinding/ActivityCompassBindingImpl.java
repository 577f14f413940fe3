package com.dratara.maps.navigation.route.finder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_compass, whose root carries the tag "layout/activity_compass_0". The layout declares no
 * variables, so binding it keeps only its root.
 */
public class ActivityCompassBindingImpl extends ViewDataBinding {
    public ActivityCompassBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
