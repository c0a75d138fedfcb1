/*
 * Concrete binding for the server row layout. mapBindings fills a ten-slot array from the root
 * (slot 0) and the nine ids in viewIdMap (slots 1 to 9), and the private constructor casts those
 * slots into the ServerItemBaseBinding fields. With no variables or observed fields, its only
 * state is the mDirtyFlags mask: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reports true while it is nonzero.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.proxy.unblock.vpnpro.R;

public class ServerItemBinding extends ServerItemBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * All bits are set at construction; the constructor's invalidateAll replaces this with 1.
     */
    public long mDirtyFlags = -1;

    public ServerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must cover the root at slot 0 and the highest viewIdMap slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private ServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match viewIdMap. For example, slot 4 is layoutMore and slot 9 is
        // rvSubServer. A mismatch throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (ImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[5], (LinearLayout) bindings[0], (LinearLayout) bindings[4], (RecyclerView) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[7]);
        // root is slot 0, passed as layoutConnect; its tag is cleared before setRootTag stores
        // this binding on the view.
        root.setTag(null);

        setRootTag(root);

        // we've processed the binding configurations, now we can invalidate all, request a rebind,
        // so we don't miss any updates.
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgNation, 1);
        viewIdMap.put(R.id.txtNationName, 2);
        viewIdMap.put(R.id.txtStatus, 3);
        viewIdMap.put(R.id.layoutMore, 4);
        viewIdMap.put(R.id.imgServerType, 5);
        viewIdMap.put(R.id.imgExtend, 6);
        viewIdMap.put(R.id.vLine, 7);
        viewIdMap.put(R.id.frmSubServer, 8);
        viewIdMap.put(R.id.rvSubServer, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses, so every invalidation is a full one.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts every variable id and returns true without storing the value.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which fits the 0 local fields passed to the base constructor.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing the bindings only marks the row
            // clean.
            mDirtyFlags = 0;
        }
    }
}
