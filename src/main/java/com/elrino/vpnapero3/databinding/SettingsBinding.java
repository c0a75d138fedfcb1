/*
 * Binds a settings screen made of a back button, a title and seven ConstraintLayout rows with
 * their image and text views. mapBindings fills a 31-slot array, and the private constructor casts
 * every slot and passes all 30 views to SettingsBindingBase. The dirty-flag methods only note
 * whether a rebind is pending, since the layout declares no variables.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.free.vpn.proxy.unblock.vpnpro.R;

public class SettingsBinding extends SettingsBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // After slots 1 and 2, IDs come in groups of four: a row at 3, 7, 11 and so on up to 27,
        // each followed by an ImageView, a TextView and another ImageView. Slot 0 is the root, so
        // the array needs 31 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.txtTitleSetting, 2);
        sViewsWithIds.put(R.id.ctlSelectCountry, 3);
        sViewsWithIds.put(R.id.imgCountrySelect, 4);
        sViewsWithIds.put(R.id.txtTitleSelectCountry, 5);
        sViewsWithIds.put(R.id.imgArrowRight, 6);
        sViewsWithIds.put(R.id.ctlAppLock, 7);
        sViewsWithIds.put(R.id.imgAppLock, 8);
        sViewsWithIds.put(R.id.txtTitleAppLock, 9);
        sViewsWithIds.put(R.id.imgArrowRightAppLock, 10);
        sViewsWithIds.put(R.id.ctlGetPremium, 11);
        sViewsWithIds.put(R.id.imgGetPremium, 12);
        sViewsWithIds.put(R.id.txtTitleGetPremium, 13);
        sViewsWithIds.put(R.id.imgArrowRightPremium, 14);
        sViewsWithIds.put(R.id.ctlFeedBack, 15);
        sViewsWithIds.put(R.id.imgFeedBack, 16);
        sViewsWithIds.put(R.id.txtTitleFeedBack, 17);
        sViewsWithIds.put(R.id.imgArrowRightFeedBack, 18);
        sViewsWithIds.put(R.id.ctlRateUs, 19);
        sViewsWithIds.put(R.id.imgRateUs, 20);
        sViewsWithIds.put(R.id.txtTitleRateUs, 21);
        sViewsWithIds.put(R.id.imgArrowRightRateUs, 22);
        sViewsWithIds.put(R.id.ctlShare, 23);
        sViewsWithIds.put(R.id.imgShare, 24);
        sViewsWithIds.put(R.id.txtTitleShare, 25);
        sViewsWithIds.put(R.id.imgArrowRightShare, 26);
        sViewsWithIds.put(R.id.ctlPolicy, 27);
        sViewsWithIds.put(R.id.imgPolicy, 28);
        sViewsWithIds.put(R.id.txtTitlePolicy, 29);
        sViewsWithIds.put(R.id.imgArrowRightPolicy, 30);
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot in sViewsWithIds, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. Example:
        // slot 1 becomes btnBack, slot 7 becomes ctlAppLock, and slot 3 (ctlSelectCountry) comes
        // seventh. A slot whose view has another type throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[23]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[30]
            , (ImageView) bindings[14]
            , (ImageView) bindings[22]
            , (ImageView) bindings[26]
            , (ImageView) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[28]
            , (ImageView) bindings[20]
            , (ImageView) bindings[24]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[29]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[25]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with flag 1 and requests the first pass.
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, because zero local fields were registered in the super call.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass; views are never written here.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
