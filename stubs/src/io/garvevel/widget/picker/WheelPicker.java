// Stand-in for the io.garvevel wheel-picker library (no registry here serves it; only its R class
// ships in the tree): a picker with one vertically scrolling column (a ListView) per component of
// its adapter, laid side by side. Tapping a row, or letting a scroll settle, selects the row under
// the middle line; the selected row is centred and marked activated (its look comes from the row
// layout), and the listener hears the new selection.
package io.garvevel.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.garvevel.widget.adapter.PickerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
    /** Height, in rows of DEFAULT_ROW_HEIGHT_DP, when the layout does not fix the height. */
    private static final int VISIBLE_ROWS = 5;
    private static final int DEFAULT_ROW_HEIGHT_DP = 40;

    private final LinearLayout mColumnsLayout;
    private final List<Column> mColumns = new ArrayList<>();
    private PicketOptions mOptions = new PicketOptions.Builder().build();
    private PickerAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int[] mSelected = new int[0];

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColumnsLayout = new LinearLayout(context);
        mColumnsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mColumnsLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setOptions(PicketOptions options) {
        mOptions = options;
        for (Column column : mColumns) {
            column.list.setLayoutParams(columnLayoutParams());
        }
    }

    /** Shows the adapter's components; every component starts with row 0 selected. */
    public void setAdapter(PickerAdapter adapter) {
        mAdapter = adapter;
        mColumnsLayout.removeAllViews();
        mColumns.clear();
        int count = adapter == null ? 0 : adapter.numberOfComponentsInWheelPicker(this);
        mSelected = new int[count];
        for (int component = 0; component < count; component++) {
            Column column = new Column(component);
            mColumns.add(column);
            mColumnsLayout.addView(column.list, columnLayoutParams());
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Selects the row of the component and scrolls it to the middle (the listener is not told). */
    public void setSelection(int component, int row) {
        mColumns.get(component).select(row, false);
    }

    /** The selected row of each component. */
    public int[] getSelectedPositions() {
        return mSelected.clone();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = Math.round(VISIBLE_ROWS * DEFAULT_ROW_HEIGHT_DP
                    * getResources().getDisplayMetrics().density);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LinearLayout.LayoutParams columnLayoutParams() {
        if (mOptions.isDividedEqually()) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void onSelected(int component, boolean fromUser) {
        if (mOptions.isLinkage()) {
            // Later components may have other rows now.
            for (int i = component + 1; i < mColumns.size(); i++) {
                Column column = mColumns.get(i);
                int rows = column.getCount();
                column.select(Math.max(0, Math.min(mSelected[i], rows - 1)), false);
            }
        }
        if (fromUser && mListener != null) {
            mListener.onItemSelected(this, getSelectedPositions());
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker wheelPicker, int[] selectedPositions);
    }

    /** One component: a ListView of its rows, padded so that any row can sit in the middle. */
    private class Column extends BaseAdapter {
        final int component;
        final ListView list;
        private boolean mUserScrolled;

        Column(int component) {
            this.component = component;
            list = new ListView(getContext());
            list.setDivider(null);
            list.setVerticalScrollBarEnabled(false);
            list.setClipToPadding(false);
            list.setAdapter(this);
            list.setOnItemClickListener((parent, view, position, id) -> select(position, true));
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState != SCROLL_STATE_IDLE) {
                        mUserScrolled = true;
                    } else if (mUserScrolled) {
                        mUserScrolled = false;
                        int row = middleRow();
                        if (row >= 0) {
                            select(row, true);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                        int totalItemCount) {
                }
            });
            list.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight,
                    oldBottom) -> list.post(this::updatePadding));
        }

        /** Pads the list by half its height less half a row, then re-centres the selection. */
        private void updatePadding() {
            if (list.getChildCount() == 0) {
                return;
            }
            int pad = Math.max(0, (list.getHeight() - list.getChildAt(0).getHeight()) / 2);
            if (pad != list.getPaddingTop()) {
                list.setPadding(0, pad, 0, pad);
                list.post(() -> scrollToRow(mSelected[component], 0));
            }
        }

        private int middleRow() {
            if (getCount() == 0 || list.getChildCount() == 0) {
                return -1;
            }
            int middle = list.getHeight() / 2;
            int row = list.pointToPosition(list.getWidth() / 2, middle);
            if (row != ListView.INVALID_POSITION) {
                return row;
            }
            // The middle is in the padding above the first or below the last row.
            return middle < list.getChildAt(0).getTop() ? list.getFirstVisiblePosition()
                    : list.getLastVisiblePosition();
        }

        void select(int row, boolean fromUser) {
            mSelected[component] = row;
            notifyDataSetChanged();
            scrollToRow(row, 0);
            onSelected(component, fromUser);
        }

        private void scrollToRow(int row, int offset) {
            int count = getCount();
            if (count > 0) {
                list.setSelectionFromTop(Math.max(0, Math.min(row, count - 1)), offset);
            }
        }

        @Override
        public int getCount() {
            return mAdapter.numberOfRowsInComponent(component);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = mAdapter.onCreateView(parent, position, component);
            } else {
                mAdapter.onBindView(parent, convertView, position, component);
                view = convertView;
            }
            view.setActivated(position == mSelected[component]);
            return view;
        }
    }

}
