// Stand-in for the Pangle SDK's file helper com.bytedance.sdk.component.utils.e (SDK internals no
// registry serves): deletes a file.
package com.bytedance.sdk.component.utils;

import java.io.File;

public class e {

    public static void c(File file) {
        file.delete();
    }
}
