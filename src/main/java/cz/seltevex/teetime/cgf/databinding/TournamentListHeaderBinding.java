/*
 * Exposes the tournament_list_header layout, whose root is a single TextView, as a binding with no
 * child fields; getRoot returns that TextView. Both inflate variants end in bind, which only casts
 * the root.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.seltevex.teetime.cgf.R;

public final class TournamentListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TournamentListHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards so bind receives the
    // TextView itself rather than parent, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tournament_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentListHeaderBinding bind(@NonNull View rootView) {
    // This check is explicit because there are no child lookups that would otherwise dereference
    // rootView. A root that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TournamentListHeaderBinding((TextView) rootView);
  }
}
