/*
 * Binds the tournament_sing_players_footer layout, a LinearLayout whose one required child is the
 * total-count text view. Either inflate method creates the tree and passes its root to bind, which
 * produces the binding only when that child is present.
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

public final class TournamentSingPlayersFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalCountTextView;

  private TournamentSingPlayersFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentSingPlayersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentSingPlayersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind casts to
    // LinearLayout. parent, when given, only shapes layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tournament_sing_players_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentSingPlayersFooterBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the label block still decides the outcome: a null result skips the
    // constructor and falls through to the exception, where id holds R.id.totalCountTextView.
    missingId: {
      id = R.id.totalCountTextView;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      return new TournamentSingPlayersFooterBinding((LinearLayout) rootView, totalCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
