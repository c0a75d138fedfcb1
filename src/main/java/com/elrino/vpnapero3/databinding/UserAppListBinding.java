/*
 * Binds a ConstraintLayout screen with a single RecyclerView and accepts a UserAppViewModel
 * variable under ID 1. The public constructor maps a two-slot array whose slot 1 becomes the
 * RecyclerView. The flag methods only remember whether a rebind is pending, since the variable
 * never reaches a view.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.vpnapero3.ui.applock.userapp.UserAppViewModel;
import com.free.vpn.proxy.unblock.vpnpro.R;

public class UserAppListBinding extends UserAppListBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewUserApp, 1);
    }

    public UserAppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private UserAppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set instead of 0x1, but only a nonzero check reads it, so either
                // value marks the binding as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: setVariable(1, null) returns true; setVariable(3, model) returns false. With ID
        // 1, a non-null object that is not a UserAppViewModel throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            // the view model is accepted but not bound to any view
            UserAppViewModel viewModel = (UserAppViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
