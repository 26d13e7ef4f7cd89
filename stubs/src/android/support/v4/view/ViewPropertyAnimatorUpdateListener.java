// Stand-in for the support library (com.android.support), which the bottom navigation AAR
// (ahbottomnavigation 2.1.0) was built against and which the build does not bring: only the members that AAR calls,
// on the platform.
package android.support.v4.view;

import android.view.View;

public interface ViewPropertyAnimatorUpdateListener {
    void onAnimationUpdate(View view);
}
