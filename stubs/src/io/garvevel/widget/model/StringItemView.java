// Stand-in for the io.garvevel wheel-picker library (no registry here serves it; only its R class
// ships in the tree): a wheel row that shows one string in the library's default text item layout.
package io.garvevel.widget.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.garvevel.widget.wheelpicker.R;

public class StringItemView {
    private final String mText;

    public StringItemView(String text) {
        mText = text;
    }

    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.default_text_item_layout, parent, false);
        onBindView(parent, view, 0);
        return view;
    }

    public void onBindView(ViewGroup parent, View convertView, int position) {
        TextView textView = convertView.findViewById(R.id.default_text_item);
        textView.setText(mText);
    }
}
