/*
 * Wraps a row with a RelativeLayout root and four TextViews, reached through final fields. Either
 * inflate overload inflates the layout, optionally adds it to a parent and hands it to bind. bind
 * resolves every child id or throws a NullPointerException naming the first one not found.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class MatchDetailRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubTextView;

  @NonNull
  public final TextView hcpTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView scoreTextView;

  private MatchDetailRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clubTextView, @NonNull TextView hcpTextView, @NonNull TextView nameTextView,
      @NonNull TextView scoreTextView) {
    this.rootView = rootView;
    this.clubTextView = clubTextView;
    this.hcpTextView = hcpTextView;
    this.nameTextView = nameTextView;
    this.scoreTextView = scoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The actual attach happens by addView below,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.match_detail_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailRowItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, and the id variable then names that
    // view. So with both clubTextView and scoreTextView absent, only clubTextView is reported.
    missingId: {
      id = R.id.clubTextView;
      TextView clubTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubTextView == null) {
        break missingId;
      }

      id = R.id.hcpTextView;
      TextView hcpTextView = ViewBindings.findChildViewById(rootView, id);
      if (hcpTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the root is not a RelativeLayout.
      return new MatchDetailRowItemBinding((RelativeLayout) rootView, clubTextView, hcpTextView,
          nameTextView, scoreTextView);
    }
    // getResourceName gives the full resource name of the failing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
