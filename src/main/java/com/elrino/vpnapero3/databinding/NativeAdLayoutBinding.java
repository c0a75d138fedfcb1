/*
 * Concrete binding for a native ad layout that fills the ShimmerNativeMediumBinding fields from a
 * nine-slot array built by ViewDataBinding.mapBindings. The static viewIdMap assigns slots 1 to 8
 * by view id, slot 0 holds the ShimmerFrameLayout root, and the constructor casts each slot to the
 * type the base class expects. There are no variables and no observed fields, so the mDirtyFlags
 * mask only moves between 1 after invalidateAll and 0 after executeBindings.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.free.vpn.proxy.unblock.vpnpro.R;

public class NativeAdLayoutBinding extends ShimmerNativeMediumBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * All bits are set at construction, until the constructor's invalidateAll sets the mask to 1.
     */
    public long mDirtyFlags = -1;

    public NativeAdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are index 0 plus the eight ids in viewIdMap; includes is null because
        // this layout declares no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private NativeAdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the local field count, which fits onFieldChange always returning
        // false. Slot 2 (icon_ad) is cast to TextView and slot 4 (ad_app_icon) to ImageView.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[7], (Button) bindings[8], (TextView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (ShimmerFrameLayout) bindings[0]);
        // shimmerLayout is slot 0, the root, so this clears the root's tag before setRootTag
        // stores this binding on it.
        this.shimmerLayout.setTag(null);

        setRootTag(root);

        // we've processed the binding configurations, now we can invalidate all, request a rebind,
        // so we don't miss any updates.
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        // Slots do not follow the order of the put calls: icon_ad is added last but takes slot 2.
        viewIdMap.put(R.id.ad_unit_content, 1);
        viewIdMap.put(R.id.layout_content, 3);
        viewIdMap.put(R.id.ad_app_icon, 4);
        viewIdMap.put(R.id.ad_headline, 5);
        viewIdMap.put(R.id.ad_advertiser, 6);
        viewIdMap.put(R.id.ad_body, 7);
        viewIdMap.put(R.id.ad_call_to_action, 8);
        viewIdMap.put(R.id.icon_ad, 2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and any variable, null included.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, since there are no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
