/*
 * Adds nothing to DisposableViewModel; LanguageViewModelFactory builds a new one on each get().
 */
package com.elrino.vpnapero3.ui.language

import com.elrino.vpnapero3.core.DisposableViewModel

class LanguageViewModel : DisposableViewModel()
