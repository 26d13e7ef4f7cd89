// Stand-in for the support library (com.android.support), which the bottom navigation AAR
// (ahbottomnavigation 2.1.0) was built against and which the build does not bring: only the members that AAR calls,
// on the platform.
package android.support.v4.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class LinearOutSlowInInterpolator implements Interpolator {
    private final Interpolator curve = new PathInterpolator(0f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
