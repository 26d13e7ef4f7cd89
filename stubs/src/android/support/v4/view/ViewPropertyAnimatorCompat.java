// Stand-in for the support library (com.android.support), which the bottom navigation AAR
// (ahbottomnavigation 2.1.0) was built against and which the build does not bring: only the members that AAR calls,
// on the platform's ViewPropertyAnimator.
package android.support.v4.view;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public final class ViewPropertyAnimatorCompat {
    private final View view;
    private final ViewPropertyAnimator animator;

    ViewPropertyAnimatorCompat(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    public ViewPropertyAnimatorCompat setDuration(long value) {
        animator.setDuration(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setInterpolator(Interpolator value) {
        animator.setInterpolator(value);
        return this;
    }

    public ViewPropertyAnimatorCompat translationY(float value) {
        animator.translationY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setUpdateListener(ViewPropertyAnimatorUpdateListener listener) {
        animator.setUpdateListener(listener == null ? null : animation -> listener.onAnimationUpdate(view));
        return this;
    }

    public void cancel() {
        animator.cancel();
    }

    public void start() {
        animator.start();
    }
}
