/*
 * Holds ready-resolved references to a LinearLayout root, a LockPatternView and two TextViews, so
 * callers reach them without ID lookups. Nothing is searched here: every view arrives through the
 * constructor and stays fixed in a final field.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrino.vpnapero3.ui.applock.pass.LockPatternView;

public final class LockPatternBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout patternContainer;

    @NonNull
    public final LockPatternView lockPatternView;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final TextView titleText;

    /**
     * When built by PassLockBinding, rootView and patternContainer receive the same LinearLayout
     * instance.
     */
    public LockPatternBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout patternContainer,
            @NonNull LockPatternView lockPatternView, @NonNull TextView resetButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.patternContainer = patternContainer;
        this.lockPatternView = lockPatternView;
        this.resetButton = resetButton;
        this.titleText = titleText;
    }

    /**
     * Returns rootView, the outer LinearLayout, not the pattern view inside it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
