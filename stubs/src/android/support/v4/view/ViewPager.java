// Stand-in for the support library (com.android.support), which the bottom navigation AAR
// (ahbottomnavigation 2.1.0) was built against and which the build does not bring: only the members that AAR calls,
// on the AndroidX pager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
