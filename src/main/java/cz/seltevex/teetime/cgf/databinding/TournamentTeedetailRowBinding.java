/*
 * Binds the tournament_teedetail_row layout, whose LinearLayout root holds a RelativeLayout and
 * the teeAge, teeHcp, teeSex and teedName text views. inflate creates the row and passes the root
 * to bind, which finds the five children by id and builds the binding only when all are present.
 * tournamentLayout is the root itself, while RelativeLayout1 is a child found by id, not the root.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class TournamentTeedetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a child by R.id.RelativeLayout1; unlike rootView, it is not the root.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView teeAgeTextView;

  @NonNull
  public final TextView teeHcpTextView;

  @NonNull
  public final TextView teeSexTextView;

  @NonNull
  public final TextView teedNameTextView;

  /**
   * Same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout tournamentLayout;

  private TournamentTeedetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView teeAgeTextView,
      @NonNull TextView teeHcpTextView, @NonNull TextView teeSexTextView,
      @NonNull TextView teedNameTextView, @NonNull LinearLayout tournamentLayout) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.teeAgeTextView = teeAgeTextView;
    this.teeHcpTextView = teeHcpTextView;
    this.teeSexTextView = teeSexTextView;
    this.teedNameTextView = teedNameTextView;
    this.tournamentLayout = tournamentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentTeedetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentTeedetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.tournament_teedetail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentTeedetailRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.teeAgeTextView;
      TextView teeAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (teeAgeTextView == null) {
        break missingId;
      }

      id = R.id.teeHcpTextView;
      TextView teeHcpTextView = ViewBindings.findChildViewById(rootView, id);
      if (teeHcpTextView == null) {
        break missingId;
      }

      id = R.id.teeSexTextView;
      TextView teeSexTextView = ViewBindings.findChildViewById(rootView, id);
      if (teeSexTextView == null) {
        break missingId;
      }

      id = R.id.teedNameTextView;
      TextView teedNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teedNameTextView == null) {
        break missingId;
      }

      // This cast comes after all lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only when every child was found, and a missing child is reported first.
      LinearLayout tournamentLayout = (LinearLayout) rootView;

      return new TournamentTeedetailRowBinding((LinearLayout) rootView, RelativeLayout1,
          teeAgeTextView, teeHcpTextView, teeSexTextView, teedNameTextView, tournamentLayout);
    }
    // For example, a row lacking teeSexTextView passes the first three checks, and the exception
    // names id/teeSexTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
