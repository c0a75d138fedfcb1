/*
 * Home screen view model that holds the selected server as an observable field, empty until one is
 * set.
 */
package com.elrino.vpnapero3.ui.home;

import androidx.databinding.ObservableField;

import com.elrino.vpnapero3.core.DisposableViewModel;
import com.elrino.vpnapero3.model.Server;

public final class HomeViewModel extends DisposableViewModel {
   public ObservableField<Server> selectedServer = new ObservableField<>();
}
