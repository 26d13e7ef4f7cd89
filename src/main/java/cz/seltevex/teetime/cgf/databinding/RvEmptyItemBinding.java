/*
 * Wraps the empty-list row layout as a plain view binding that exposes only its LinearLayout root,
 * with no variables and no rebinding.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.seltevex.teetime.cgf.R;

public final class RvEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RvEmptyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards when asked, so bind receives the row
    // root rather than the parent.
    View root = inflater.inflate(R.layout.rv_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmptyItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so null is checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new RvEmptyItemBinding((LinearLayout) rootView);
  }
}
