/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the types
 * the app's generated binder mapper and bindings use.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the class that carries the data binding build information. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface BindingBuildInfo {
}
