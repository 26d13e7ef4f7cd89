/*
 * Binds the tournament_result_detail_footer layout: a LinearLayout root holding the rounds, title
 * and total-score text views, which callers fill in through the public fields. inflate creates the
 * view tree and hands its root to bind. bind resolves the three children and builds no binding
 * unless all of them are present.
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

public final class TournamentResultDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roundsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalScoreTextView;

  private TournamentResultDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roundsTextView, @NonNull TextView titleTextView,
      @NonNull TextView totalScoreTextView) {
    this.rootView = rootView;
    this.roundsTextView = roundsTextView;
    this.titleTextView = titleTextView;
    this.totalScoreTextView = totalScoreTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentResultDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentResultDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind expects
    // to be a LinearLayout.
    View root = inflater.inflate(R.layout.tournament_result_detail_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentResultDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roundsTextView;
      TextView roundsTextView = ViewBindings.findChildViewById(rootView, id);
      if (roundsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalScoreTextView;
      TextView totalScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTextView == null) {
        break missingId;
      }

      // The cast is applied only after the children are found, so a missing child is reported
      // before a root of the wrong type.
      return new TournamentResultDetailFooterBinding((LinearLayout) rootView, roundsTextView,
          titleTextView, totalScoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
