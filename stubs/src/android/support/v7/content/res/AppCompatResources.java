// Stand-in for the support library class of this name (pre-AndroidX; no registry here serves it beside
// AndroidX): ahbottomnavigation 2.1.0 is built against it. Delegates to the AndroidX or platform equivalent.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
