/*
 * Binds the language screen's root view. mapBindings walks the view tree into a seven-slot array,
 * the private constructor hands the slots to AbstractAdBinding, and bindNativeAd turns the
 * included ad layout into a NativeAdContentBinding. The binding holds no variables or expressions,
 * so the dirty-flag methods only track whether one pass is still pending, and executeBindings just
 * clears it.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.free.vpn.proxy.unblock.vpnpro.R;
import com.google.android.gms.ads.nativead.MediaView;

public class ActivityLanguageBinding extends AbstractAdBinding {

    /**
     * Slot indices for views found by id. Slots 0 and 1 (the root ConstraintLayout and the
     * FrameLayout container) are not listed, so mapBindings fills them from the views' tags
     * instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_native, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.textView10, 4);
        sViewsWithIds.put(R.id.imgLanguageSet, 5);
        sViewsWithIds.put(R.id.recyclerViewLanguage, 6);
    }

    public ActivityLanguageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one more than the highest index used (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityLanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , bindNativeAd(bindings[2])
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings read on the container and the root; setRootTag then links
        // the root view to this binding.
        this.container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the single pass as pending and asks for a rebind.
        invalidateAll();
    }

    // The included native ad layout is bound as a plain view binding; a missing child view fails fast.
    private static NativeAdContentBinding bindNativeAd(Object included) {
        // Returns null when mapBindings put nothing in slot 2.
        if (included == null) {
            return null;
        }
        View view = (View) included;
        // id always holds the view currently being looked up, so a failed lookup names that view
        // in the exception below. For example, if ad_body and ad_call_to_action are found but
        // ad_headline isn't, the message names ad_headline.
        int id = R.id.ad_body;
        TextView adBody = ViewBindings.findChildViewById(view, R.id.ad_body);
        if (adBody != null) {
            id = R.id.ad_call_to_action;
            Button callToAction = ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
            if (callToAction != null) {
                id = R.id.ad_headline;
                TextView headline = ViewBindings.findChildViewById(view, R.id.ad_headline);
                if (headline != null) {
                    id = R.id.ad_media;
                    MediaView media = ViewBindings.findChildViewById(view, R.id.ad_media);
                    if (media != null) {
                        id = R.id.linearLayout3;
                        LinearLayout linearLayout3 = ViewBindings.findChildViewById(view,
                                R.id.linearLayout3);
                        if (linearLayout3 != null) {
                            // The include's own root must be a ShimmerFrameLayout, or this cast
                            // throws ClassCastException; the same object is passed in two argument
                            // positions below.
                            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;
                            id = R.id.txtAds;
                            TextView txtAds = ViewBindings.findChildViewById(view, R.id.txtAds);
                            if (txtAds != null) {
                                return new NativeAdContentBinding(shimmer, adBody, callToAction, headline, media,
                                        linearLayout3, shimmer, txtAds);
                            }
                        }
                    }
                }
            }
        }
        // Reached for the first child not found; getResourceName turns that id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used: while it is set, one binding pass is owed.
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
            // Stores nothing; true is returned for any id.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flags under the lock, after
            // which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
