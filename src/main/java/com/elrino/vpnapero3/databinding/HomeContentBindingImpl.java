/*
 * Concrete HomeBinding that fills every view field from a 28-slot array, shows the selected
 * server's flag and name from a HomeViewModel, and drives the included shimmer layout's binding as
 * a child. Its state lives in dirtyFlags: setVariable sets the view-model bit, an observer on
 * viewModel.selectedServer sets the server bit, and invalidateAll sets the all bit.
 * executeBindings swaps the bits out under the lock and, when any of those bits is set, refreshes
 * the observed field and the two server views. It then executes the child binding.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class HomeContentBindingImpl extends HomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slots 1 to 3 are located through binding tags. Slot 4
        // receives the binding of the include hosted by the view in slot 3, and slots 5 to 27 come
        // from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(3, 
            new String[] {"layout_shimmer_native_medium"},
            new int[] {4},
            new int[] {com.free.vpn.proxy.unblock.vpnpro.R.layout.layout_shimmer_native_medium});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.layoutToolbar, 5);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btn_setting, 6);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btnUpgrade, 7);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.layoutContent, 8);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.connect, 9);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btnToggleConnect, 10);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.disconnect, 11);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.img_disconnect, 12);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btn_disconnect, 13);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.tv_time_connected, 14);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.layout_time_bonus, 15);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.tvtAD, 16);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.imgGift, 17);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.tvtTimeBonus, 18);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.layoutChangeSever, 19);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.txt_change_server, 20);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.imageView, 21);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.llDownload, 22);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.txtDownloadSpeed, 23);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.view, 24);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.imgUpload, 25);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.llUpload, 26);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.txtUploadSpeed, 27);
    }

    public HomeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 must equal the IncludedLayouts size and exceed every slot in the tables, because the
        // private constructor reads indexes 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private HomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 for viewModel.selectedServer and 1 for shimmerBinding.
        // Slot 1 becomes serverFlag and slot 2 becomes serverName, the two views that
        // executeBindings updates. Each cast is positional, so a slot holding another view type
        // throws ClassCastException.
        super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (com.elrino.vpnapero3.databinding.ShimmerNativeMediumBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[24]
            );
        // Clears the tags that mapBindings read to locate the tagged views and the root;
        // shimmerContainer is the view that hosts the include.
        this.shimmerContainer.setTag(null);
        this.serverFlag.setTag(null);
        // Makes this the containing binding of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.shimmerBinding);
        this.rootLayout.setTag(null);
        this.serverName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits. The child is invalidated as well, so both
                // bindings run in full on the next pass.
                dirtyFlags = 0x8L;
        }
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report true.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the viewModel variable
        if (1 == variableId) {
            this.viewModel = (com.elrino.vpnapero3.ui.home.HomeViewModel) variable;
            synchronized(this) {
                // Example: setting a new view model on a clean binding leaves dirtyFlags at 0x4.
                // Since 0x4 & 0xd is nonzero, the next executeBindings re-reads selectedServer.
                dirtyFlags |= 0x4L;
            }
            // Property ID 1 matches the variable ID accepted above. The rebind is scheduled, not
            // run here.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child's observers use the same lifecycle owner as this binding.
        shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a rebind; an unknown localFieldId returns
        // false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedServer((androidx.databinding.ObservableField<com.elrino.vpnapero3.model.Server>) object, fieldId);
            case 1 :
                return onChangeShimmerBinding((com.elrino.vpnapero3.databinding.ShimmerNativeMediumBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeViewModelSelectedServer(androidx.databinding.ObservableField<com.elrino.vpnapero3.model.Server> viewModelSelectedServer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerBinding(com.elrino.vpnapero3.databinding.ShimmerNativeMediumBinding shimmerBinding, int fieldId) {
        // Sets the shimmer bit 0x2. Because 0xd leaves that bit out, this change alone does not
        // refresh the server views.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change made during the pass
            // sets new bits and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elrino.vpnapero3.model.Server viewModelSelectedServerGet = null;
        com.elrino.vpnapero3.ui.home.HomeViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.elrino.vpnapero3.model.Server> viewModelSelectedServer = null;

        // Bits covered: 0x1 for a server value, 0x4 for the view model and 0x8 for invalidate all;
        // 0x2 is left out.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectedServer
                        viewModelSelectedServer = viewModel.selectedServer;
                    }
            // Re-registers local field 0 on the current field on each pass; a null field drops the
            // observer from any earlier one.
            updateRegistration(0, viewModelSelectedServer);


                    if (viewModelSelectedServer != null) {
                        // read viewModel.selectedServer.get()
                        viewModelSelectedServerGet = viewModelSelectedServer.get();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // When viewModel, its field or the stored value is null, the adapters receive
                // null.
                com.elrino.vpnapero3.utils.ServerBindingAdapters.setServerFlag(this.serverFlag, viewModelSelectedServerGet);
                com.elrino.vpnapero3.utils.ServerBindingAdapters.setServerName(this.serverName, viewModelSelectedServerGet);
        }
        // The child binding executes after the server views, on every pass.
        executeBindingsOn(shimmerBinding);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedServer
        flag 1 (0x2L): shimmerBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
