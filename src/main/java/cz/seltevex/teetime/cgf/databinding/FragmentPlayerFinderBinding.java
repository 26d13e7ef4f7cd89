/*
 * Holds direct references to a root LinearLayout and eight child views of the player finder
 * layout, all looked up by resource id when the binding is created. inflate builds the layout and
 * passes its root to bind. bind looks up each child in turn and either returns a binding holding
 * all of them or throws, naming the first id it could not find. Nothing is cached, so each call
 * creates a new binding.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class FragmentPlayerFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final ScrollView emptyView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ScrollView infoView;

  /**
   * This view is found by the platform id android.R.id.list rather than an app id.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final ScrollView progressScrollView;

  @NonNull
  public final ProgressBar searchProgressBar;

  private FragmentPlayerFinderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTitleTextView, @NonNull ScrollView emptyView,
      @NonNull TextView infoTextView, @NonNull ScrollView infoView, @NonNull ListView list,
      @NonNull FrameLayout listFrame, @NonNull ScrollView progressScrollView,
      @NonNull ProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.emptyView = emptyView;
    this.infoTextView = infoTextView;
    this.infoView = infoView;
    this.list = list;
    this.listFrame = listFrame;
    this.progressScrollView = progressScrollView;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies its layout params. Passing attachToParent as
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerFinderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id whose lookup failed.
      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.infoView;
      ScrollView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listFrame;
      FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.progressScrollView;
      ScrollView progressScrollView = ViewBindings.findChildViewById(rootView, id);
      if (progressScrollView == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new FragmentPlayerFinderBinding((LinearLayout) rootView, emptyTitleTextView, emptyView,
          infoTextView, infoView, list, listFrame, progressScrollView, searchProgressBar);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
