// Stand-in for the Pangle SDK's locale helper com.bytedance.sdk.openadsdk.l.p (SDK internals no registry
// serves): the device's country.
package com.bytedance.sdk.openadsdk.l;

import java.util.Locale;

public class p {

    public static String b() {
        return Locale.getDefault().getCountry();
    }
}
