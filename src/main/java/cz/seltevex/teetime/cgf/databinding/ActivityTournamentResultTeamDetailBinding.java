/*
 * Wraps the root view of the activity_tournament_result_team_detail layout so callers can inflate
 * it or attach it and later read it back through getRoot. Unlike the other bindings, it looks up
 * no child views, so bind only checks that the root is present.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cz.seltevex.teetime.cgf.R;

public final class ActivityTournamentResultTeamDetailBinding implements ViewBinding {
  private final View rootView;

  private ActivityTournamentResultTeamDetailBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityTournamentResultTeamDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  public static ActivityTournamentResultTeamDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tournament_result_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTournamentResultTeamDetailBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTournamentResultTeamDetailBinding((View) rootView);
  }
}
