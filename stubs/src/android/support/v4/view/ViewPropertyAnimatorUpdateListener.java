// Stand-in for the support library class of this name (pre-AndroidX; no registry here serves it beside
// AndroidX): ahbottomnavigation 2.1.0 is built against it. Delegates to the AndroidX or platform equivalent.
package android.support.v4.view;

import android.view.View;

public interface ViewPropertyAnimatorUpdateListener {
    void onAnimationUpdate(View view);
}
