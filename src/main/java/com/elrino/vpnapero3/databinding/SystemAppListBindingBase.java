/*
 * Holds the one RecyclerView that SystemAppListBinding casts from slot 1, set right after
 * ViewDataBinding receives the root and local field count.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SystemAppListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    public SystemAppListBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
