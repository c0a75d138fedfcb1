package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrino.vpnapero3.ui.applock.pass.LockPatternView;

/**
 * View binding for the pattern layout. Every field is set once in the constructor and never
 * changes.
 */
public final class LockPatternBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LockPatternView lockView;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvTitle;

    /**
     * When built by PassLockBinding, rootView and containerLayout receive the same LinearLayout
     * instance.
     */
    public LockPatternBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
            @NonNull LockPatternView lockView, @NonNull TextView tvReset,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.lockView = lockView;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the layout passed in as rootView.
        return rootView;
    }


}
