/*
 * Wraps a row whose LinearLayout root holds two TextViews, exposed as final fields. inflate
 * inflates the layout and calls bind, which checks both ids and either builds the binding or
 * throws, naming the missing one.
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

public final class MatchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the root view itself, so it holds the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout RelativeLayout1;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView tournamentNameTextView;

  private MatchRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout RelativeLayout1,
      @NonNull TextView courseNameTextView, @NonNull TextView tournamentNameTextView) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.courseNameTextView = courseNameTextView;
    this.tournamentNameTextView = tournamentNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.match_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchRowBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly by cast instead of a child lookup, so this step cannot report a
      // missing id. A root that isn't a LinearLayout throws a ClassCastException here.
      LinearLayout RelativeLayout1 = (LinearLayout) rootView;

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      // This is reached only if courseNameTextView was found; a miss here leaves id naming
      // tournamentNameTextView for the exception.
      id = R.id.tournamentNameTextView;
      TextView tournamentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentNameTextView == null) {
        break missingId;
      }

      return new MatchRowBinding((LinearLayout) rootView, RelativeLayout1, courseNameTextView,
          tournamentNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
