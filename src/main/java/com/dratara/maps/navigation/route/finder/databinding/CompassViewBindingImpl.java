package com.dratara.maps.navigation.route.finder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout compass_view, which may be bound from several roots; the first carries the tag
 * "layout/compass_view_0" and is the binding's root. The layout declares no variables.
 */
public class CompassViewBindingImpl extends ViewDataBinding {
    public CompassViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
    }
}
