/*
 * Abstract data-binding holder for a layout with a tab strip and a view pager. A subclass maps the
 * inflated views and passes them by position to the constructor, which keeps those two as public
 * final fields.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class AppLockBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutAppLock;

  @NonNull
  public final ViewPager viewPagerAppLock;

  public AppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayoutAppLock, SimpleConstraintBinding toolBar, ViewPager viewPagerAppLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutAppLock = tabLayoutAppLock;
    this.viewPagerAppLock = viewPagerAppLock;
  }

}
