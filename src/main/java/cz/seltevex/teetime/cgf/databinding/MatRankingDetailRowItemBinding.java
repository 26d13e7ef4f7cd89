/*
 * Inflates or wraps a row layout whose RelativeLayout root holds four TextViews, and exposes them
 * as final fields. Both inflate overloads end in bind, which looks up each child by id and either
 * builds the binding or throws, naming the first missing view.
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

public final class MatRankingDetailRowItemBinding implements ViewBinding {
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

  private MatRankingDetailRowItemBinding(@NonNull RelativeLayout rootView,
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
  public static MatRankingDetailRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatRankingDetailRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent lets the inflater build layout params
    // from the parent. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mat_ranking_detail_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatRankingDetailRowItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, a missing hcpTextView leaves id = R.id.hcpTextView, and that name goes into the
    // exception.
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

      // The root must be a RelativeLayout; any other view type fails this cast with a
      // ClassCastException after all four lookups succeed.
      return new MatRankingDetailRowItemBinding((RelativeLayout) rootView, clubTextView,
          hcpTextView, nameTextView, scoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
