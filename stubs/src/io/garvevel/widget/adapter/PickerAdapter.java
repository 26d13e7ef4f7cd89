// Stand-in for the io.garvevel wheel-picker library (no registry here serves it; only its R class
// ships in the tree): supplies a WheelPicker's components (columns) and their rows.
package io.garvevel.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import io.garvevel.widget.picker.WheelPicker;

public abstract class PickerAdapter {
    public abstract int numberOfComponentsInWheelPicker(WheelPicker wheelPicker);

    public abstract int numberOfRowsInComponent(int component);

    /** Creates the view for a row of a component. */
    public abstract View onCreateView(ViewGroup parent, int row, int component);

    /** Shows another row in a view that onCreateView made before. */
    public abstract void onBindView(ViewGroup parent, View convertView, int row, int component);
}
