// Stand-in for androidx.databinding:adapters (not served by any registry here): the conversion of
// a color int to a Drawable where a layout binds a color to a drawable attribute.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
