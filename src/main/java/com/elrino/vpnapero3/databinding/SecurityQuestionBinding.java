/*
 * Binds a ConstraintLayout screen with a title bar include, a question Spinner and an answer
 * EditText. mapBindings fills a four-slot array using sViewsWithIds. The private constructor casts
 * slots 3 and 2 and wraps slot 1 with TitleBarBinding.bind. The flag methods only record whether a
 * rebind is pending, since no variables exist.
 */
package com.elrino.vpnapero3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.free.vpn.proxy.unblock.vpnpro.R;

public class SecurityQuestionBinding extends SecurityQuestionBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes here decide the casts below: 1 toolbar, 2 questionsSpinner, 3 edtAnswer,
        // with slot 0 taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.questionsSpinner, 2);
        sViewsWithIds.put(R.id.edtAnswer, 3);
    }

    public SecurityQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SecurityQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText goes before the Spinner to match the base's parameter order, although their
        // slots run the other way.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (Spinner) bindings[2]
            , bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first pass.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
