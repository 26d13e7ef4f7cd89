/*
 * Wraps an inflated two_line_group_result_detail_row layout so callers reach its root
 * RelativeLayout and its eight TextViews (hcp, name and six rounds) through final fields instead
 * of repeated view lookups. Both inflate overloads produce the view tree and hand it to bind. bind
 * resolves every child by id and is the only path to the private constructor. A binding therefore
 * exists only when all eight views were found, and it refers to views of that one tree.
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

public final class TwoLineGroupResultDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hcpTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView round1TextView;

  @NonNull
  public final TextView round2TextView;

  @NonNull
  public final TextView round3TextView;

  @NonNull
  public final TextView round4TextView;

  @NonNull
  public final TextView round5TextView;

  @NonNull
  public final TextView round6TextView;

  /**
   * Private so that instances come only from bind, after every view has been checked for presence.
   */
  private TwoLineGroupResultDetailRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hcpTextView, @NonNull TextView nameTextView,
      @NonNull TextView round1TextView, @NonNull TextView round2TextView,
      @NonNull TextView round3TextView, @NonNull TextView round4TextView,
      @NonNull TextView round5TextView, @NonNull TextView round6TextView) {
    this.rootView = rootView;
    this.hcpTextView = hcpTextView;
    this.nameTextView = nameTextView;
    this.round1TextView = round1TextView;
    this.round2TextView = round2TextView;
    this.round3TextView = round3TextView;
    this.round4TextView = round4TextView;
    this.round5TextView = round5TextView;
    this.round6TextView = round6TextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TwoLineGroupResultDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so the root's layout params are generated for
   * it. The inflater is always told not to attach, and addView does the attaching here, so bind
   * receives the layout root itself. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static TwoLineGroupResultDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_line_group_result_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in field order. The first lookup that returns null breaks out of the labelled
   * block with id still holding that id, and the id is turned into its resource name for the
   * exception message. The root must be a RelativeLayout, or the cast on success fails.
   */
  @NonNull
  public static TwoLineGroupResultDetailRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.round1TextView;
      TextView round1TextView = ViewBindings.findChildViewById(rootView, id);
      if (round1TextView == null) {
        break missingId;
      }

      id = R.id.round2TextView;
      TextView round2TextView = ViewBindings.findChildViewById(rootView, id);
      if (round2TextView == null) {
        break missingId;
      }

      id = R.id.round3TextView;
      TextView round3TextView = ViewBindings.findChildViewById(rootView, id);
      if (round3TextView == null) {
        break missingId;
      }

      id = R.id.round4TextView;
      TextView round4TextView = ViewBindings.findChildViewById(rootView, id);
      if (round4TextView == null) {
        break missingId;
      }

      id = R.id.round5TextView;
      TextView round5TextView = ViewBindings.findChildViewById(rootView, id);
      if (round5TextView == null) {
        break missingId;
      }

      id = R.id.round6TextView;
      TextView round6TextView = ViewBindings.findChildViewById(rootView, id);
      if (round6TextView == null) {
        break missingId;
      }

      return new TwoLineGroupResultDetailRowBinding((RelativeLayout) rootView, hcpTextView,
          nameTextView, round1TextView, round2TextView, round3TextView, round4TextView,
          round5TextView, round6TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
