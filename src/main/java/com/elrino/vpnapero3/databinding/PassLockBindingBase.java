/*
 * Stores three nested bindings for the pattern, number-pad and title bar layouts, all built by the
 * subclass and handed in. The constructor forwards the root and field count to ViewDataBinding
 * first, then assigns the fields in the same order as PassLockBinding's super call.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PassLockBindingBase extends ViewDataBinding {
    @NonNull
    public final LockPatternBinding lockPatternLayout;
    @NonNull
    public final DetailPanelBinding numberPadLayout;
    @NonNull
    public final TitleBarBinding toolbarLayout;
    public PassLockBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, LockPatternBinding lockPatternLayout,
            DetailPanelBinding numberPadLayout, TitleBarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockPatternLayout = lockPatternLayout;
        this.numberPadLayout = numberPadLayout;
        this.toolbarLayout = toolbarLayout;
    }

}
