// Stand-in for an R8-merged helper of the Adjust SDK (com.adjust.sdk.x), which no registry serves
// under this name. The app calls c(activity) as each screen is created; the attribution SDK is not
// in this build, so it records nothing.
package com.adjust.sdk;

import android.app.Activity;

public final class x {
    public static void c(Activity activity) {
    }
}
