/*
 * Binds the tournament_row layout, a RelativeLayout holding the tournament and course names, a
 * federation image, a lock image, a register image and an icons container. Callers inflate a row
 * or bind an existing one. bind fills the public fields once, so later updates to the row read
 * those fields instead of searching the tree again. RelativeLayout1 is not a separate child: it
 * refers to the same RelativeLayout as the root.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class TournamentRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final ImageView federationImageView;

  @NonNull
  public final LinearLayout icons;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final ImageView registerButton;

  @NonNull
  public final TextView tournamentNameTextView;

  private TournamentRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView courseNameTextView,
      @NonNull ImageView federationImageView, @NonNull LinearLayout icons,
      @NonNull ImageView lockImageView, @NonNull ImageView registerButton,
      @NonNull TextView tournamentNameTextView) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.courseNameTextView = courseNameTextView;
    this.federationImageView = federationImageView;
    this.icons = icons;
    this.lockImageView = lockImageView;
    this.registerButton = registerButton;
    this.tournamentNameTextView = tournamentNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching, if requested, is done below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.tournament_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a RelativeLayout throws
      // ClassCastException at once, before any missing child could be reported.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;
      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.federationImageView;
      ImageView federationImageView = ViewBindings.findChildViewById(rootView, id);
      if (federationImageView == null) {
        break missingId;
      }

      id = R.id.icons;
      LinearLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.registerButton;
      ImageView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tournamentNameTextView;
      TextView tournamentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentNameTextView == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as RelativeLayout1, so both fields
      // point at one view.
      return new TournamentRowBinding((RelativeLayout) rootView, RelativeLayout1, courseNameTextView,
          federationImageView, icons, lockImageView, registerButton, tournamentNameTextView);
    }
    // For example, a row layout without a lock image passes the first three checks, breaks with id
    // = R.id.lockImageView, and the message names id/lockImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
