/*
 * Exposes a view with a FrameLayout root as twelve final fields: four TableRows and eight
 * TextViews. The inflate overloads inflate the layout, optionally add it to a parent and pass it
 * to bind. bind searches the tree under the root for each id in turn and returns the binding only
 * when every view is found. Otherwise it throws a NullPointerException naming the first missing
 * id. The binding holds no other state.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class MatchRankingDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names that start with an upper-case letter keep the spelling of their view ids, as bind
   * shows by looking them up through R.id.HcpLabelTextView and the like.
   */
  @NonNull
  public final TextView HcpLabelTextView;

  @NonNull
  public final TableRow HcpTableRow;

  @NonNull
  public final TextView HcpTextView;

  @NonNull
  public final TextView clubLabelTextView;

  @NonNull
  public final TextView clubNumberLabelTextView;

  @NonNull
  public final TableRow clubNumberTableRow;

  @NonNull
  public final TextView clubNumberTextView;

  @NonNull
  public final TableRow clubTableRow;

  @NonNull
  public final TextView clubTextView;

  @NonNull
  public final TextView nameLabelTextView;

  @NonNull
  public final TableRow nameTableRow;

  @NonNull
  public final TextView nameTextView;

  /**
   * The constructor only stores references; all checking is done in bind, its only caller.
   */
  private MatchRankingDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView HcpLabelTextView, @NonNull TableRow HcpTableRow,
      @NonNull TextView HcpTextView, @NonNull TextView clubLabelTextView,
      @NonNull TextView clubNumberLabelTextView, @NonNull TableRow clubNumberTableRow,
      @NonNull TextView clubNumberTextView, @NonNull TableRow clubTableRow,
      @NonNull TextView clubTextView, @NonNull TextView nameLabelTextView,
      @NonNull TableRow nameTableRow, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.HcpLabelTextView = HcpLabelTextView;
    this.HcpTableRow = HcpTableRow;
    this.HcpTextView = HcpTextView;
    this.clubLabelTextView = clubLabelTextView;
    this.clubNumberLabelTextView = clubNumberLabelTextView;
    this.clubNumberTableRow = clubNumberTableRow;
    this.clubNumberTextView = clubNumberTextView;
    this.clubTableRow = clubTableRow;
    this.clubTextView = clubTextView;
    this.nameLabelTextView = nameLabelTextView;
    this.nameTableRow = nameTableRow;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchRankingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchRankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the view itself is returned rather than the parent. The
    // parent still supplies layout params, and attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.match_ranking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchRankingDetailBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups follow the order of the fields, with the upper-case Hcp ids first. The first null
    // breaks out with id still set, so if both clubTableRow and nameTextView are absent the
    // message names clubTableRow.
    missingId: {
      id = R.id.HcpLabelTextView;
      TextView HcpLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (HcpLabelTextView == null) {
        break missingId;
      }

      id = R.id.HcpTableRow;
      // A TableRow is searched from the root just like the TextViews, so it is found at any depth
      // below the root. A view with this id but of another type fails the assignment cast with a
      // ClassCastException.
      TableRow HcpTableRow = ViewBindings.findChildViewById(rootView, id);
      if (HcpTableRow == null) {
        break missingId;
      }

      id = R.id.HcpTextView;
      TextView HcpTextView = ViewBindings.findChildViewById(rootView, id);
      if (HcpTextView == null) {
        break missingId;
      }

      id = R.id.clubLabelTextView;
      TextView clubLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubLabelTextView == null) {
        break missingId;
      }

      id = R.id.clubNumberLabelTextView;
      TextView clubNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.clubNumberTableRow;
      TableRow clubNumberTableRow = ViewBindings.findChildViewById(rootView, id);
      if (clubNumberTableRow == null) {
        break missingId;
      }

      id = R.id.clubNumberTextView;
      TextView clubNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNumberTextView == null) {
        break missingId;
      }

      id = R.id.clubTableRow;
      TableRow clubTableRow = ViewBindings.findChildViewById(rootView, id);
      if (clubTableRow == null) {
        break missingId;
      }

      id = R.id.clubTextView;
      TextView clubTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubTextView == null) {
        break missingId;
      }

      id = R.id.nameLabelTextView;
      TextView nameLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelTextView == null) {
        break missingId;
      }

      id = R.id.nameTableRow;
      TableRow nameTableRow = ViewBindings.findChildViewById(rootView, id);
      if (nameTableRow == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all twelve lookups have passed.
      return new MatchRankingDetailBinding((FrameLayout) rootView, HcpLabelTextView, HcpTableRow,
          HcpTextView, clubLabelTextView, clubNumberLabelTextView, clubNumberTableRow,
          clubNumberTextView, clubTableRow, clubTextView, nameLabelTextView, nameTableRow,
          nameTextView);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
