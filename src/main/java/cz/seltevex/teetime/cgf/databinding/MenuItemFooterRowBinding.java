/*
 * Wraps a footer row with a RelativeLayout root and two TextViews. inflate inflates the layout and
 * hands it to bind. bind checks textView and then versionTextView, and throws a
 * NullPointerException naming the first one that is missing.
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

public final class MenuItemFooterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind sets this to the root view itself, so infoWrap and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout infoWrap;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView versionTextView;

  private MenuItemFooterRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoWrap, @NonNull TextView textView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.infoWrap = infoWrap;
    this.textView = textView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView below does the attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_item_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemFooterRowBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This is taken by casting the root, not by a child search, so it never triggers the
      // missing-id path. A root that isn't a RelativeLayout throws a ClassCastException.
      RelativeLayout infoWrap = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // id is moved on here, so a miss in this lookup reports versionTextView rather than
      // textView.
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      return new MenuItemFooterRowBinding((RelativeLayout) rootView, infoWrap, textView,
          versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
