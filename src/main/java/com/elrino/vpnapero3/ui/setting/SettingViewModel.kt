/*
 * Adds nothing to DisposableViewModel; SettingViewModelFactory builds a new one on each get().
 */
package com.elrino.vpnapero3.ui.setting

import com.elrino.vpnapero3.core.DisposableViewModel

class SettingViewModel : DisposableViewModel()
