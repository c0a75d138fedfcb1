/*
 * Gives SplashActivity the IphoneApi it uses to download the server list.
 */
package com.elrino.vpnapero3.ui.splash

import com.elrino.vpnapero3.core.DisposableViewModel
import com.elrino.vpnapero3.net.IphoneApi

class SplashViewModel(val api: IphoneApi) : DisposableViewModel()
