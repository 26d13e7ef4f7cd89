// Stand-in for the support library class of this name (pre-AndroidX; no registry here serves it beside
// AndroidX): ahbottomnavigation 2.1.0 is built against it. Delegates to the AndroidX or platform equivalent.
package android.support.v4.view;

import android.view.animation.Interpolator;

public final class ViewPropertyAnimatorCompat {
    private final androidx.core.view.ViewPropertyAnimatorCompat animator;

    ViewPropertyAnimatorCompat(androidx.core.view.ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public ViewPropertyAnimatorCompat translationY(float value) {
        animator.translationY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setInterpolator(Interpolator value) {
        animator.setInterpolator(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setDuration(long value) {
        animator.setDuration(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setUpdateListener(ViewPropertyAnimatorUpdateListener listener) {
        animator.setUpdateListener(listener == null ? null : listener::onAnimationUpdate);
        return this;
    }

    public void cancel() {
        animator.cancel();
    }

    public void start() {
        animator.start();
    }
}
