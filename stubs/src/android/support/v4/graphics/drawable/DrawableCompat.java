// Stand-in for the support library (com.android.support), which the bottom navigation AAR
// (ahbottomnavigation 2.1.0) was built against and which the build does not bring: only the members that AAR calls,
// on the platform.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
