/*
 * Inflates or binds the category_radio_item layout, exposing its FrameLayout root, an ImageView
 * for the action and a TextView for the title. bind looks up both children in a fixed order and
 * constructs the binding only when both exist. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class CategoryRadioItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView categoryActionView;

  public final TextView categoryTitleView;

  private CategoryRadioItemBinding(FrameLayout rootView, ImageView categoryActionView,
      TextView categoryTitleView) {
    this.rootView = rootView;
    this.categoryActionView = categoryActionView;
    this.categoryTitleView = categoryTitleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CategoryRadioItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CategoryRadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in order, action then title. If both views are absent, id still holds
   * categoryActionView when the block is left, so only that name appears in the message.
   */
  public static CategoryRadioItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categoryActionView;
      ImageView categoryActionView = ViewBindings.findChildViewById(rootView, id);
      if (categoryActionView == null) {
        break missingId;
      }

      id = R.id.categoryTitleView;
      TextView categoryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleView == null) {
        break missingId;
      }

      // Both views are non-null here, and the cast requires the root to be a FrameLayout.
      return new CategoryRadioItemBinding((FrameLayout) rootView, categoryActionView,
          categoryTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
