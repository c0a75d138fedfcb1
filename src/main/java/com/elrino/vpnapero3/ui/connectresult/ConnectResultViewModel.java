/*
 * View model for the connect-result screen with no state of its own.
 */
package com.elrino.vpnapero3.ui.connectresult;

import com.elrino.vpnapero3.core.DisposableViewModel;

public final class ConnectResultViewModel extends DisposableViewModel {
}
