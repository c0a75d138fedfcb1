/*
 * Holds the one RecyclerView that UserAppListBinding casts from slot 1, assigned right after
 * ViewDataBinding receives the root and local field count.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserAppListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    public UserAppListBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
