/*
 * Holds the answer EditText, question Spinner and title bar binding as final fields. Each is set
 * once in the constructor, right after ViewDataBinding receives the root and local field count;
 * SecurityQuestionBinding supplies them from its mapped slots.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SecurityQuestionBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText edtAnswer;
    @NonNull
    public final Spinner questionsSpinner;
    @NonNull
    public final TitleBarBinding toolbarLayout;
    public SecurityQuestionBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, EditText edtAnswer, Spinner questionsSpinner,
            TitleBarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtAnswer = edtAnswer;
        this.questionsSpinner = questionsSpinner;
        this.toolbarLayout = toolbarLayout;
    }

}
