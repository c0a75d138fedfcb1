// Stand-in for androidx.viewbinding (not served): a binding has a root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
