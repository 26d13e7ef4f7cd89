package cz.seltevex.teetime.cgf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A StickyListHeadersListView that does not take the app down when the wrapped list throws an
 * IndexOutOfBoundsException while it handles a touch (the list's recycler can get out of step
 * with the adapter during a scroll). The touch is dropped instead.
 */
public class SafeStickyListHeadersListView extends StickyListHeadersListView {

    private static final String TAG = "SafeStickyListHeaders";

    public SafeStickyListHeadersListView(Context context) {
        super(context);
    }

    public SafeStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeStickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "Touch dropped: " + e.getMessage());
            return false;
        }
    }
}
