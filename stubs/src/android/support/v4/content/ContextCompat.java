// Stand-in for the support library class of this name (pre-AndroidX; no registry here serves it beside
// AndroidX): ahbottomnavigation 2.1.0 is built against it. Delegates to the AndroidX or platform equivalent.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
