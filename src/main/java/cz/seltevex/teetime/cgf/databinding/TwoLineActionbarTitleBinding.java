/*
 * Binds the two_line_actionbar_title layout, a LinearLayout holding one text view exposed as
 * twoLineActionBarTitle. inflate creates the tree and passes its root to bind, which builds the
 * binding only when that text view is found.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class TwoLineActionbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView twoLineActionBarTitle;

  private TwoLineActionbarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView twoLineActionBarTitle) {
    this.rootView = rootView;
    this.twoLineActionBarTitle = twoLineActionBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineActionbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineActionbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout's own root as the returned view for bind. When attachToParent
    // is true, parent must be non-null, because the view is added to it directly.
    View root = inflater.inflate(R.layout.two_line_actionbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineActionbarTitleBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the block is left with id still set to
    // R.id.twoLineActionBarTitle, so the exception below names that id. Otherwise the root is cast
    // to LinearLayout, which throws ClassCastException for a root of another type.
    missingId: {
      id = R.id.twoLineActionBarTitle;
      TextView twoLineActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoLineActionBarTitle == null) {
        break missingId;
      }

      return new TwoLineActionbarTitleBinding((LinearLayout) rootView, twoLineActionBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
