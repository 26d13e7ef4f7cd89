/*
 * Binds the two_line_with_value_row_item layout, making its RelativeLayout root and its club, hcp
 * and name TextViews final fields. Both inflate overloads end in bind. bind finds each view by id
 * under the root and constructs the binding only after all three are present. A missing view ends
 * in a NullPointerException carrying its resource name.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class TwoLineWithValueRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubTextView;

  @NonNull
  public final TextView hcpTextView;

  @NonNull
  public final TextView nameTextView;

  private TwoLineWithValueRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clubTextView, @NonNull TextView hcpTextView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.clubTextView = clubTextView;
    this.hcpTextView = hcpTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineWithValueRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params during inflation, and attaching happens afterwards through
   * addView. The inflater therefore returns the layout root, which is what bind expects. Passing
   * true with a null parent fails at addView.
   */
  @NonNull
  public static TwoLineWithValueRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_line_with_value_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineWithValueRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clubTextView;
      TextView clubTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubTextView == null) {
        break missingId;
      }

      id = R.id.hcpTextView;
      TextView hcpTextView = ViewBindings.findChildViewById(rootView, id);
      if (hcpTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new TwoLineWithValueRowItemBinding((RelativeLayout) rootView, clubTextView,
          hcpTextView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
