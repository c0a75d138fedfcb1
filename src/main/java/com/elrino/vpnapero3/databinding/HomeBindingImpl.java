/*
 * Binds a home layout to a HomeViewModel so that the selected server's flag and name are shown,
 * and keeps an included shimmer binding in step with this one. Dirty bits record what changed:
 * setVariable marks the view model, an observer on viewModel.selectedServer marks the server, and
 * invalidateAll marks everything. executeBindings takes and clears these bits under the lock,
 * re-reads and re-registers the server field when a relevant bit is set, and pushes the value
 * through ServerBindingAdapters. It then executes the nested shimmer binding.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class HomeBindingImpl extends HomeBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 27 slots. Slot 0 is the root, slots 1 to 3 are found through binding tags,
        // slot 4 receives the included layout's binding and slots 5 to 26 come from sViewsWithIds.
        // setIncludes tells mapBindings that the view in slot 3 hosts that include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(3, 
            new String[] {"layout_shimmer_native_medium"},
            new int[] {4},
            new int[] {com.free.vpn.proxy.unblock.vpnpro.R.layout.layout_shimmer_native_medium});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.layoutToolbar, 5);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btn_setting, 6);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btnUpgrade, 7);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.connect, 8);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btnToggleConnect, 9);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.disconnect, 10);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.img_disconnect, 11);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.btn_disconnect, 12);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.tv_time_connected, 13);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.layout_time_bonus, 14);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.tvtAD, 15);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.imgGift, 16);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.tvtTimeBonus, 17);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.layoutChangeSever, 18);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.txt_change_server, 19);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.imageView, 20);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.llDownload, 21);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.txtDownloadSpeed, 22);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.view, 23);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.imgUpload, 24);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.llUpload, 25);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.txtUploadSpeed, 26);
    }

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once; after that the private constructor only casts slots,
        // so every index it reads must stay in step with the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: id 0 is viewModel.selectedServer and id 1 is shimmerContainer,
        // as in onFieldChange. Each argument is a positional cast, so a slot that holds another
        // view type throws ClassCastException.
        super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.ImageButton) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (com.elrino.vpnapero3.databinding.ShimmerNativeMediumBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[23]
            );
        // These setTag(null) calls clear the tags that mapBindings used to locate the tagged views
        // and the root.
        this.frameContainer.setTag(null);
        this.imageRight.setTag(null);
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding and both execute together.
        setContainedBinding(this.shimmerContainer);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textSubtitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so 0x8 replaces any earlier bits. Together with the
                // nested invalidateAll, it forces both bindings to rebind in full.
                dirtyFlags = 0x8L;
        }
        shimmerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding alone makes this return true, even when dirtyFlags is
        // 0.
        if (shimmerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the viewModel variable
        if (1 == variableId) {
            this.mViewModel = (com.elrino.vpnapero3.ui.home.HomeViewModel) variable;
            synchronized(this) {
                // Bit 0x4 alone is enough to re-read selectedServer, because the execute mask 0xd
                // includes it.
                dirtyFlags |= 0x4L;
            }
            // Notifies listeners of this binding for property ID 1, the same ID this method
            // accepts. requestRebind then schedules executeBindings instead of running it now.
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
        // Forwarded so that observers inside the included layout follow the same lifecycle as this
        // binding.
        shimmerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the framework
        // schedule a rebind; false ignores the event.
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
    private boolean onChangeShimmerBinding(com.elrino.vpnapero3.databinding.ShimmerNativeMediumBinding shimmerContainer, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change that arrives while bindings run
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elrino.vpnapero3.model.Server viewModelSelectedServerGet = null;
        com.elrino.vpnapero3.ui.home.HomeViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<com.elrino.vpnapero3.model.Server> viewModelSelectedServer = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8, which covers a new server value, a new view model or
        // invalidateAll. A change flagged only as 0x2 gives 0x2 & 0xd = 0, so the server views are
        // skipped and only the nested binding runs.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectedServer
                        viewModelSelectedServer = viewModel.selectedServer;
                    }
            // Called even when the field is null. It moves local field 0's observer to the current
            // field, and a null field removes the old observer, so a replaced view model stops
            // driving this binding.
            updateRegistration(0, viewModelSelectedServer);


                    if (viewModelSelectedServer != null) {
                        // read viewModel.selectedServer.get()
                        viewModelSelectedServerGet = viewModelSelectedServer.get();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Both adapters receive null when the view model, its field or the field's value
                // is null.
                com.elrino.vpnapero3.utils.ServerBindingAdapters.setServerFlag(this.imageRight, viewModelSelectedServerGet);
                com.elrino.vpnapero3.utils.ServerBindingAdapters.setServerName(this.textSubtitle, viewModelSelectedServerGet);
        }
        // Runs last on every pass, after this binding's own views, whatever bits were set.
        executeBindingsOn(shimmerContainer);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedServer
        flag 1 (0x2L): shimmerContainer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
