/*
 * Hilt entry point installed in the activity component; its one method injects dependencies into a
 * SpalshCodeNew instance.
 */
package com.dratara.maps.navigation.route.finder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpalshCodeNew.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpalshCodeNew_GeneratedInjector {
  void injectSpalshCodeNew(SpalshCodeNew unsafeCastToThis);
}
