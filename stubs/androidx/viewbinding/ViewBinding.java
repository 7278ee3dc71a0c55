// Stands in for androidx.viewbinding (the Android build's view-binding runtime), which Maven Central does not serve.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
