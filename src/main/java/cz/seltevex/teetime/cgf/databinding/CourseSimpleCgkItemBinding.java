/*
 * Inflates or binds the course_simple_cgk_item layout, exposing its LinearLayout root and three
 * TextViews: cgkCategoryTextView, cgkCountTextView and nameTextView. bind resolves them in that
 * order and returns a binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first one that is missing.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class CourseSimpleCgkItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cgkCategoryTextView;

  public final TextView cgkCountTextView;

  public final TextView nameTextView;

  private CourseSimpleCgkItemBinding(LinearLayout rootView, TextView cgkCategoryTextView,
      TextView cgkCountTextView, TextView nameTextView) {
    this.rootView = rootView;
    this.cgkCategoryTextView = cgkCategoryTextView;
    this.cgkCountTextView = cgkCountTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CourseSimpleCgkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CourseSimpleCgkItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Every inflate path goes through bind, so every returned binding holds all three TextViews
    // non-null.
    View root = inflater.inflate(R.layout.course_simple_cgk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cgkCategoryTextView is found but cgkCountTextView is not, the block is left with
   * id set to cgkCountTextView. nameTextView is never looked up, and the message names
   * cgkCountTextView even if nameTextView is also absent.
   */
  public static CourseSimpleCgkItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cgkCategoryTextView;
      TextView cgkCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (cgkCategoryTextView == null) {
        break missingId;
      }

      id = R.id.cgkCountTextView;
      TextView cgkCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cgkCountTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CourseSimpleCgkItemBinding((LinearLayout) rootView, cgkCategoryTextView,
          cgkCountTextView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
