/*
 * Base binding for the server list screen. It keeps the back button, search box, root layout,
 * progress bar, list, two tab bars and empty-state text as public final fields, plus the
 * ServersViewModel variable that FragmentServersBinding sets and reads on tab clicks.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.vpnapero3.ui.servers.ServersViewModel;
import com.elrino.vpnapero3.utils.widget.TabBar;

public abstract class AbstractServersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView serversList;

  @NonNull
  public final TabBar tabBarFirst;

  @NonNull
  public final TabBar tabBarSecond;

  @NonNull
  public final TextView emptyText;

  /**
   * Written by FragmentServersBinding.setVariable for variable id 1 and read when either tab bar
   * is clicked; until it is set it stays null, and clicks do nothing.
   */
  @Bindable
  public ServersViewModel mViewModel;

  public AbstractServersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, EditText edtSearch, RelativeLayout rootLayout, LinearLayout layoutTitle,
      ProgressBar loadingProgress, RecyclerView serversList, TabBar tabBarFirst, TabBar tabBarSecond,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.rootLayout = rootLayout;
    this.loadingProgress = loadingProgress;
    this.serversList = serversList;
    this.tabBarFirst = tabBarFirst;
    this.tabBarSecond = tabBarSecond;
    this.emptyText = emptyText;
  }
}
