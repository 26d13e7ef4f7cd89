/*
 * Binds the tournament_startlist_row layout, giving typed access to the start number, start time
 * and four golfer name text views of a row. inflate creates the row and passes its root to bind,
 * which collects the children and builds the binding only when all seven looked-up views exist.
 * Two fields differ only in letter case: LinearLayout1 is the root itself, while linearLayout1 is
 * a separate child found by id.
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

public final class TournamentStartlistRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final TextView golfer1NameTextView;

  @NonNull
  public final TextView golfer2NameTextView;

  @NonNull
  public final TextView golfer3NameTextView;

  @NonNull
  public final TextView golfer4NameTextView;

  /**
   * A child found by R.id.linearLayout1, distinct from LinearLayout1 despite the near-identical
   * name.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView startNumberTextView;

  @NonNull
  public final TextView startTimeTextView;

  private TournamentStartlistRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull TextView golfer1NameTextView,
      @NonNull TextView golfer2NameTextView, @NonNull TextView golfer3NameTextView,
      @NonNull TextView golfer4NameTextView, @NonNull LinearLayout linearLayout1,
      @NonNull TextView startNumberTextView, @NonNull TextView startTimeTextView) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.golfer1NameTextView = golfer1NameTextView;
    this.golfer2NameTextView = golfer2NameTextView;
    this.golfer3NameTextView = golfer3NameTextView;
    this.golfer4NameTextView = golfer4NameTextView;
    this.linearLayout1 = linearLayout1;
    this.startNumberTextView = startNumberTextView;
    this.startTimeTextView = startTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentStartlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentStartlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tournament_startlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentStartlistRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of another type throws ClassCastException before any
      // child is checked.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;
      id = R.id.golfer1NameTextView;
      TextView golfer1NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (golfer1NameTextView == null) {
        break missingId;
      }

      id = R.id.golfer2NameTextView;
      TextView golfer2NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (golfer2NameTextView == null) {
        break missingId;
      }

      id = R.id.golfer3NameTextView;
      TextView golfer3NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (golfer3NameTextView == null) {
        break missingId;
      }

      id = R.id.golfer4NameTextView;
      TextView golfer4NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (golfer4NameTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.startNumberTextView;
      TextView startNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (startNumberTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as LinearLayout1, so both fields refer to one
      // view.
      return new TournamentStartlistRowBinding((LinearLayout) rootView, LinearLayout1,
          golfer1NameTextView, golfer2NameTextView, golfer3NameTextView, golfer4NameTextView,
          linearLayout1, startNumberTextView, startTimeTextView);
    }
    // Example: a row layout that defines only three golfer name views passes golfers 1 to 3,
    // breaks with id = R.id.golfer4NameTextView, and the message names id/golfer4NameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
