/*
 * Binds the server list screen and wires its two tab bars to the ServersViewModel. The constructor
 * maps nine slots, hands the views to AbstractServersBinding and creates one click listener per
 * tab. setVariable stores the view model, and executeBindings attaches the listeners on the pass
 * that follows invalidateAll. A click on either tab reads the current view model and calls its
 * changeTab.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.vpn.proxy.unblock.vpnpro.R;

public class FragmentServersBinding extends AbstractServersBinding implements com.elrino.vpnapero3.generated.callback.ViewClickListener.ClickTarget {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 (the root RelativeLayout and the two TabBars) are not listed, so
        // mapBindings fills them from the views' tags; slots 3 to 8 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.edtSearch, 5);
        sViewsWithIds.put(R.id.rvServers, 6);
        sViewsWithIds.put(com.free.vpn.proxy.unblock.vpnpro.R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvtEmpty, 8);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentServersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentServersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.elrino.vpnapero3.utils.widget.TabBar) bindings[1]
            , (com.elrino.vpnapero3.utils.widget.TabBar) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.tabBarFirst.setTag(null);
        this.tabBarSecond.setTag(null);
        setRootTag(root);
        // Built with this binding as their target after the super call has set the TabBar fields;
        // they are attached in executeBindings, not here.
        mCallback2 = new com.elrino.vpnapero3.generated.callback.ViewClickListener(this, 2);
        mCallback1 = new com.elrino.vpnapero3.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and bit 0x1 for a new view model; invalidateAll
                // sets only 0x2.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is "viewModel" in DataBinderMapperImpl.InnerBrLookup; any other id is refused, and
        // the method returns false.
        if (1 == variableId) {
            this.mViewModel = (com.elrino.vpnapero3.ui.servers.ServersViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 1 changed, then schedules a pass.
            notifyPropertyChanged(1);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set. After the constructor the flags are
        // 0x2, so the first pass sets both listeners. A later setVariable leaves only 0x1, so that
        // pass skips this block, which is fine because the listeners read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tabBarFirst.setOnClickListener(mCallback1);
            this.tabBarSecond.setOnClickListener(mCallback2);
        }
    }
    /**
     * Serves both listeners: sourceId is not consulted, so either tab calls changeTab. mViewModel
     * is copied to a local first so a concurrent setVariable can't swap it between the check and
     * the call. The flag is true when the view model is non-null, and a null view model makes the
     * click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elrino.vpnapero3.ui.servers.ServersViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.changeTab();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
