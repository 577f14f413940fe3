package com.dratara.maps.navigation.route.finder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout compass_main, whose root carries the tag "layout/compass_main_0". The layout declares no
 * variables, so binding it keeps only its root.
 */
public class CompassMainBindingImpl extends ViewDataBinding {
    public CompassMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
