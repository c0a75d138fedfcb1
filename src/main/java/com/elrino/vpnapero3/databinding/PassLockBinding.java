/*
 * Wraps a screen whose root holds three included layouts and turns each included root into its own
 * nested binding. The public constructor has mapBindings collect views into a four-slot array by
 * the indexes in sViewsWithIds. The private constructor hands those roots to the two static
 * helpers and to TitleBarBinding.bind, then passes the results to PassLockBindingBase. No
 * variables or observable fields exist, so the flag methods only track whether a rebind is
 * pending.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

import com.elrino.vpnapero3.ui.applock.pass.LockPatternView;
import com.free.vpn.proxy.unblock.vpnpro.R;

public class PassLockBinding extends PassLockBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each included root's ID to its slot: toolbar to 1, layoutDraw to 2, layoutNumber to
        // 3. Slot 0 is the root, which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layoutDraw, 2);
        sViewsWithIds.put(R.id.layoutNumber, 3);
    }

    public PassLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 plus slots 1 to 3. The null argument supplies no include data,
        // so included roots enter the array only through their IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PassLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match PassLockBindingBase: pattern, number pad, title bar. The 0
        // registers no observable local fields. Each included slot is wrapped only when non-null;
        // otherwise null is passed on.
        super(bindingComponent, root, 0
            , bindLockPattern(bindings[2])
            , bindNumberPad(bindings[3])
            , bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // With the root's own tag cleared on the line above, setRootTag records this binding on
        // the root view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces it with 1 and
        // schedules the first pass.
        invalidateAll();
    }

    // Binds the pattern layout; a missing child view fails with its resource name.
    @Nullable
    private static LockPatternBinding bindLockPattern(@Nullable Object included) {
        // A null slot means no view with R.id.layoutDraw was mapped, so no pattern binding is
        // made.
        if (included == null) {
            return null;
        }
        View rootView = (View) included;
        // The included root must be a LinearLayout; any other type throws ClassCastException
        // before any child lookup.
        LinearLayout layout = (LinearLayout) rootView;
        // id always holds the ID currently being searched, so after a break it still names the
        // missing view.
        int id;
        // Each break skips the return and falls through to the throw below. Example: if
        // R.id.lockView resolves but R.id.tvReset does not, id equals R.id.tvReset at the break,
        // and the exception names that resource.
        missingId: {
            id = R.id.lockView;
            LockPatternView lockView = ViewBindings.findChildViewById(rootView, id);
            if (lockView == null) {
                break missingId;
            }
            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The same root layout fills both the rootView and patternContainer parameters.
            return new LockPatternBinding(layout, layout, lockView, tvReset, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Binds the number pad layout; a missing child view fails with its resource name.
    @Nullable
    private static DetailPanelBinding bindNumberPad(@Nullable Object included) {
        // As with the pattern slot, a null R.id.layoutNumber slot yields a null number-pad
        // binding.
        if (included == null) {
            return null;
        }
        View rootView = (View) included;
        LinearLayout layout = (LinearLayout) rootView;
        int id;
        // Eighteen lookups run in a fixed order: ivPass1 to ivPass6, ivPre, tvNumber0 to
        // tvNumber9, then tvReset. The first null decides which ID the exception names, and later
        // views are not checked.
        missingId: {
            id = R.id.ivPass1;
            ImageView ivPass1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPass1 == null) {
                break missingId;
            }
            id = R.id.ivPass2;
            ImageView ivPass2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPass2 == null) {
                break missingId;
            }
            id = R.id.ivPass3;
            ImageView ivPass3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPass3 == null) {
                break missingId;
            }
            id = R.id.ivPass4;
            ImageView ivPass4 = ViewBindings.findChildViewById(rootView, id);
            if (ivPass4 == null) {
                break missingId;
            }
            id = R.id.ivPass5;
            ImageView ivPass5 = ViewBindings.findChildViewById(rootView, id);
            if (ivPass5 == null) {
                break missingId;
            }
            id = R.id.ivPass6;
            ImageView ivPass6 = ViewBindings.findChildViewById(rootView, id);
            if (ivPass6 == null) {
                break missingId;
            }
            id = R.id.ivPre;
            ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
            if (ivPre == null) {
                break missingId;
            }
            id = R.id.tvNumber0;
            TextView tvNumber0 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber0 == null) {
                break missingId;
            }
            id = R.id.tvNumber1;
            TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber1 == null) {
                break missingId;
            }
            id = R.id.tvNumber2;
            TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber2 == null) {
                break missingId;
            }
            id = R.id.tvNumber3;
            TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber3 == null) {
                break missingId;
            }
            id = R.id.tvNumber4;
            TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber4 == null) {
                break missingId;
            }
            id = R.id.tvNumber5;
            TextView tvNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber5 == null) {
                break missingId;
            }
            id = R.id.tvNumber6;
            TextView tvNumber6 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber6 == null) {
                break missingId;
            }
            id = R.id.tvNumber7;
            TextView tvNumber7 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber7 == null) {
                break missingId;
            }
            id = R.id.tvNumber8;
            TextView tvNumber8 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber8 == null) {
                break missingId;
            }
            id = R.id.tvNumber9;
            TextView tvNumber9 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber9 == null) {
                break missingId;
            }
            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }
            // The layout fills the first two parameters, followed by the eighteen views in lookup
            // order.
            return new DetailPanelBinding(layout, layout, ivPass1, ivPass2, ivPass3,
                    ivPass4, ivPass5, ivPass6, ivPre, tvNumber0,
                    tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5,
                    tvNumber6, tvNumber7, tvNumber8, tvNumber9, tvReset);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets flag 1 under the lock, then asks ViewDataBinding to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 1, so this returns true. After
            // executeBindings sets it to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every variableId is reported as set and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the super call registered zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces it with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
