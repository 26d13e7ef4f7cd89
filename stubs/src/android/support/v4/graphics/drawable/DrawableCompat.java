// Stand-in for the support library class of this name (pre-AndroidX; no registry here serves it beside
// AndroidX): ahbottomnavigation 2.1.0 is built against it. Delegates to the AndroidX or platform equivalent.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    public static Drawable wrap(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }

    public static void setTint(Drawable drawable, int tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
    }
}
