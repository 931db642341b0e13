// Stand-in for android.viewbinding.ViewBinding (androidx viewbinding, not served by Maven Central); the databinding runtime implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
