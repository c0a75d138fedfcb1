/*
 * Base binding for a layout whose one named child is a FragmentContainerView; it forwards only the
 * runtime arguments to ViewDataBinding and keeps no view field.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class AbstractContainerBinding extends ViewDataBinding {
  public AbstractContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView containerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
