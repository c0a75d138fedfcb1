/*
 * Adds nothing to DisposableViewModel; MainViewModelFactory builds a new one on each get().
 */
package com.elrino.vpnapero3.ui.main

import com.elrino.vpnapero3.core.DisposableViewModel

class MainViewModel : DisposableViewModel()
