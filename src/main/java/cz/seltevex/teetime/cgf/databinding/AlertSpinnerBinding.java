/*
 * Inflates or binds the alert_spinner layout, exposing its LinearLayout root and a required
 * TextSingleWheelPicker named spinner. inflate delegates to bind, which checks for the picker by
 * id and throws an exception naming that id when it is missing.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

import io.garvevel.widget.pickerselector.TextSingleWheelPicker;

public final class AlertSpinnerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Its type is TextSingleWheelPicker rather than an android.widget.Spinner, so callers work with
   * that library's API.
   */
  public final TextSingleWheelPicker spinner;

  private AlertSpinnerBinding(LinearLayout rootView, TextSingleWheelPicker spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlertSpinnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The single-argument inflate passes a null parent, so the root gets no layout params from a
    // parent until it is added somewhere.
    View root = inflater.inflate(R.layout.alert_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertSpinnerBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.spinner;
      TextSingleWheelPicker spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new AlertSpinnerBinding((LinearLayout) rootView, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
