/*
 * Inflates or binds the alert_text_input layout, exposing its LinearLayout root and a required
 * EditText. Every inflate call ends in bind, so a layout without that EditText fails at once
 * instead of yielding a binding with a null field.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class AlertTextInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Never null once a binding exists, because bind throws before constructing one if the lookup
   * fails.
   */
  public final EditText editText;

  private AlertTextInputBinding(LinearLayout rootView, EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlertTextInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertTextInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The view is added to it only after
    // inflation with attachToRoot false.
    View root = inflater.inflate(R.layout.alert_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertTextInputBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new AlertTextInputBinding((LinearLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
