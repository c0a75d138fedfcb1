/*
 * Binds the connect-result layout. The static includes and viewIdMap tables tell
 * ViewDataBinding.mapBindings which view goes into which slot of a 13-entry array, and the
 * constructor casts those slots into the base class fields. Pending work is tracked in the
 * mDirtyFlags bit mask: invalidateAll sets it and schedules a rebind, onChangeShimmerContainer ORs
 * in a bit when the included shimmer binding changes, and executeBindings clears it. Invalidation,
 * pending checks, execution and lifecycle calls are each passed on to the included shimmer
 * binding, so the two stay in step.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.proxy.unblock.vpnpro.R;

public class ConnectResultBinding extends ConnectResultBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Thirteen slots, the same count given to mapBindings: slot 0 is the root, and 12 is the
        // highest slot used in viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 hosts the included shimmer layout, whose binding lands in slot 2; the
        // constructor reads slot 1 as frameContainer and slot 2 as shimmerContainer.
        includes.setIncludes(1, new String[]{"layout_shimmer_native_medium"}, new int[]{2}, new int[]{R.layout.layout_shimmer_native_medium});

        // Maps view ids to fixed slots 3 through 12 of the bindings array, which the constructor
        // then reads by index.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvUpgrade, 3);
        viewIdMap.put(R.id.llInfoServer, 4);
        viewIdMap.put(R.id.ivNation, 5);
        viewIdMap.put(R.id.tvNation, 6);
        viewIdMap.put(R.id.loadingView, 7);
        viewIdMap.put(R.id.btnConnect, 8);
        viewIdMap.put(R.id.lotti, 9);
        viewIdMap.put(R.id.tvStatus, 10);
        viewIdMap.put(R.id.cvFinish, 11);
        viewIdMap.put(R.id.btnFinish, 12);
    }

    /**
     * All bits are set at construction; the constructor's final invalidateAll call replaces this
     * with 4.
     */
    public long mDirtyFlags = -1;

    public ConnectResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 13-slot array from the root before the private constructor casts
        // its entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private ConnectResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in viewIdMap or includes. For example, slot 8
        // (btnConnect) is read as a ConstraintLayout and slot 12 (btnFinish) as a Button; a
        // mismatch throws ClassCastException.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[8], (Button) bindings[12], (CardView) bindings[11], (FrameLayout) bindings[1], (ShimmerNativeMediumBinding) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[4], (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[9], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[3]);
        this.frameContainer.setTag(null);
        // Makes this binding the parent of the included shimmer binding, so the included binding
        // is tied to this one.
        setContainedBinding(this.shimmerContainer);
        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);

        // we've processed the binding configurations, now we can invalidate all, request a rebind,
        // so we don't miss any updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is set by no other method, so it marks a full invalidation apart from the 0x1
            // shimmer-change bit.
            mDirtyFlags = 4;
        }
        // The included binding is invalidated as well, so its pending state follows this one.
        this.shimmerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read takes the same lock the writers use, so a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (shimmerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is recognised; any other id returns false to tell the caller it was
        // not handled.
        if (1 == variableId) {
            // The variable is only type-checked here; it is not stored.
            com.elrino.vpnapero3.ui.connectresult.ConnectResultViewModel viewModel = (com.elrino.vpnapero3.ui.connectresult.ConnectResultViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included shimmer binding, the one field counted when the
                // constructor passed 1 to the base class.
                return onChangeShimmerContainer((ShimmerNativeMediumBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShimmerContainer(ShimmerNativeMediumBinding ShimmerContainer, int fieldId) {
        // Field id 0 stands for a change of the whole included binding.
        if (fieldId == 0) {
            synchronized (this) {
                    // ORs in 0x1, so any other pending bit, such as 4, stays in place.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The mask is cleared under the lock before the work runs, so a flag set after this
            // point schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(shimmerContainer);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes the same lifecycle as this one.
        shimmerContainer.setLifecycleOwner(lifecycleOwner);
    }
}
