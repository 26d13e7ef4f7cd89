// Stand-in for the support library (com.android.support), which the bottom navigation AAR
// (ahbottomnavigation 2.1.0) was built against and which the build does not bring: only the members that AAR calls,
// on the platform.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
