// Stand-in for the io.garvevel wheel-picker library (no registry here serves it; only its R class
// ships in the tree): a one-column WheelPicker of strings.
package io.garvevel.widget.pickerselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import io.garvevel.widget.adapter.PickerAdapter;
import io.garvevel.widget.model.StringItemView;
import io.garvevel.widget.picker.WheelPicker;

import java.util.List;

public class TextSingleWheelPicker extends WheelPicker {
    public TextSingleWheelPicker(Context context) {
        super(context);
    }

    public TextSingleWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSingleWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the strings as the rows of the single column; row 0 is selected. */
    public void setTextList(final List<String> textList) {
        setAdapter(new PickerAdapter() {
            @Override
            public int numberOfComponentsInWheelPicker(WheelPicker wheelPicker) {
                return 1;
            }

            @Override
            public int numberOfRowsInComponent(int component) {
                return textList.size();
            }

            @Override
            public View onCreateView(ViewGroup parent, int row, int component) {
                return new StringItemView(textList.get(row)).onCreateView(parent);
            }

            @Override
            public void onBindView(ViewGroup parent, View convertView, int row, int component) {
                new StringItemView(textList.get(row)).onBindView(parent, convertView, row);
            }
        });
    }
}
