/*
 * Abstract holder for a server-list row's views, extending ViewDataBinding. A subclass looks the
 * views up and passes them in, and the constructor keeps them in public final fields. The row
 * carries its own RecyclerView, recyclerSubServer, placed alongside frameSubServer.
 */
package com.elrino.vpnapero3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServerItemBaseBinding extends ViewDataBinding {
  /**
   * Set to 0 once, in the static initializer, when the class loads.
   */
  public static final int DEFAULT_FLAG;

  @NonNull
  public final FrameLayout frameSubServer;

  @NonNull
  public final ImageView imageExtend;

  @NonNull
  public final ImageView imageNation;

  @NonNull
  public final ImageView imageServerType;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RecyclerView recyclerSubServer;

  @NonNull
  public final TextView textNationName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final View lineView;

  static {
    DEFAULT_FLAG = 0;
  }

  /**
   * layoutConnect is the first LinearLayout argument and layoutMore the second; ServerItemBinding
   * passes slot 0, the root, as layoutConnect and slot 4 as layoutMore.
   */
  public ServerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameSubServer, ImageView imageExtend, ImageView imageNation,
      ImageView imageServerType, LinearLayout layoutConnect, LinearLayout layoutMore,
      RecyclerView recyclerSubServer, TextView textNationName, TextView textStatus, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameSubServer = frameSubServer;
    this.imageExtend = imageExtend;
    this.imageNation = imageNation;
    this.imageServerType = imageServerType;
    this.layoutMore = layoutMore;
    this.recyclerSubServer = recyclerSubServer;
    this.textNationName = textNationName;
    this.textStatus = textStatus;
    this.lineView = lineView;
  }
}
