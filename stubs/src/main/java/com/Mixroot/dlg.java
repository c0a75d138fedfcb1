// Stand-in for com.Mixroot.dlg, a dialog library that a repackaged build calls at MainActivity's
// start (dlg.mods). Plain stand-in: it shows nothing.
package com.Mixroot;

import android.content.Context;

public class dlg {

    public static void mods(Context context) {
    }
}
