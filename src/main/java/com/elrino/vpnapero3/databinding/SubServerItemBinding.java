/*
 * Concrete binding for the sub-server row. mapBindings fills an eight-slot array with the
 * RelativeLayout root at slot 0 and the seven ids of viewIdMap at slots 1 to 7, and the private
 * constructor casts those slots into the base fields. With no variables or observed fields, its
 * only state is mDirtyFlags, which invalidateAll sets to 1 and executeBindings clears.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.free.vpn.proxy.unblock.vpnpro.R;

public class SubServerItemBinding extends SubServerItemBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * All bits are set until the constructor's invalidateAll sets the mask to 1.
     */
    public long mDirtyFlags = -1;

    public SubServerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots fit the root plus the highest viewIdMap slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private SubServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow viewIdMap: for example, slot 7 (imgNetworkIcon) becomes imageNetwork
        // and slot 3 (txtPing) becomes textPing. A wrong index binds the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2]);
        // rootLayout is slot 0, the root, so this clears the root's tag before setRootTag stores
        // this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // we've processed the binding configurations, now we can invalidate all, request a rebind,
        // so we don't miss any updates.
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgSubNation, 1);
        viewIdMap.put(R.id.txtSubNationName, 2);
        viewIdMap.put(R.id.txtPing, 3);
        viewIdMap.put(R.id.layoutMore, 4);
        viewIdMap.put(R.id.imgServerType, 5);
        viewIdMap.put(R.id.txtSubAds, 6);
        viewIdMap.put(R.id.imgNetworkIcon, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any variableId without keeping the value.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 local fields given to the base constructor.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
