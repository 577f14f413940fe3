/*
 * An empty class that carries only the data-binding @BindingBuildInfo annotation.
 */
package com.dratara.maps.navigation.route.finder;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
