/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the types
 * the app's generated binder mapper and bindings use.
 */
package androidx.databinding;

import android.view.View;

/** A binding of one inflated layout, keeping its root view. */
public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
