/*
 * One language choice: its code, display name, optional icon and a selection flag.
 */
package com.elrino.vpnapero3.model

import android.graphics.drawable.Drawable

class Language(val code: String, val name: String, val icon: Drawable?, var isChoose: Boolean)
