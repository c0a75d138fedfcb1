/*
 * Adds nothing to DisposableViewModel; PolicyViewModelFactory builds a new one on each get().
 */
package com.elrino.vpnapero3.ui.policy

import com.elrino.vpnapero3.core.DisposableViewModel

class PolicyViewModel : DisposableViewModel()
