/*
 * Inflates or binds the activity_welcome layout and exposes its RelativeLayout root and a required
 * ListView child. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the id when the list is absent.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView listView;

  private ActivityWelcomeBinding(RelativeLayout rootView, ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the success path casts it. Any other root type
   * throws ClassCastException after the ListView lookup succeeds.
   */
  public static ActivityWelcomeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, listView);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // missing view, for example a name ending in id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
