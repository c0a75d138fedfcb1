/*
 * Concrete binding that finds a toolbar include, a tab layout and a view pager in an inflated
 * layout and hands them to the abstract holder. The public constructor runs mapBindings over the
 * root into a four-slot array: slot 0 is the root and slots 1 to 3 come from sViewsWithIds. The
 * private constructor then casts each slot by position, and bindToolBar wraps the toolbar slot
 * after checking its required children. No variable is stored, so executeBindings only clears the
 * dirty flags that invalidateAll set.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.unblock.vpnpro.R;

public class AppLockBindingImpl extends AppLockBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view ID to its slot in the array that mapBindings fills; these slot
        // numbers must match the indexes the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.toolBar, 1);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.tabLayoutAppLock, 2);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.viewPagerAppLock, 3);
    }

    public AppLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slot 0 for the root plus the three mapped IDs; null means there are
        // no included layouts to expand.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AppLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , bindToolBar((android.view.View) bindings[1])
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included toolbar; a missing child view fails with its resource name.
    @Nullable
    private static SimpleConstraintBinding bindToolBar(@Nullable View toolBar) {
        if (toolBar == null) {
            return null;
        }
        // id always holds the view being checked, so a failed lookup leaves the exception naming
        // that view. For example, if imageView and imageView2 are found but imageView3 is not, the
        // message reports imageView3.
        int id = com.free.vpn.proxy.unblock.vpnpro.R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(toolBar,
                com.free.vpn.proxy.unblock.vpnpro.R.id.imageView);
        if (imageView != null) {
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(toolBar, R.id.imageView2);
            if (imageView2 != null) {
                id = R.id.imageView3;
                ImageView imageView3 = ViewBindings.findChildViewById(toolBar, R.id.imageView3);
                if (imageView3 != null) {
                    id = com.free.vpn.proxy.unblock.vpnpro.R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(toolBar,
                            com.free.vpn.proxy.unblock.vpnpro.R.id.textView);
                    if (textView != null) {
                        return new SimpleConstraintBinding((ConstraintLayout) toolBar, imageView, imageView2,
                                imageView3, textView);
                    }
                }
            }
        }
        String resourceName = toolBar.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so the initial all-ones value is replaced by the single 0x2
                // bit.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the viewModel variable; it is only type-checked, not stored
        if (1 == variableId) {
            // A value of another type throws ClassCastException here; any other ID returns false
            // to signal the variable is not part of this layout.
            com.elrino.vpnapero3.ui.applock.AppLockViewModel viewModel = (com.elrino.vpnapero3.ui.applock.AppLockViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a pass only resets the flags and hasPendingBindings
            // turns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
