/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the types
 * the app's generated binder mapper and bindings use.
 */
package androidx.databinding;

/** Hands binding adapters to bindings; the app declares none. */
public interface DataBindingComponent {
}
