/*
 * Holds typed references to the views of fragment_leagues: a RadioGroup holding matchesButton and
 * rankingsButton, and a ViewPager, all under a FrameLayout root. inflate always inflates without
 * attaching, adds the root to parent itself when asked, and passes the root to bind. bind looks up
 * each required child by id and throws when one is absent.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cz.seltevex.teetime.cgf.R;

public final class FragmentLeaguesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton matchesButton;

  @NonNull
  public final RadioButton rankingsButton;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLeaguesBinding(@NonNull FrameLayout rootView, @NonNull RadioButton matchesButton,
      @NonNull RadioButton rankingsButton, @NonNull RadioGroup segmentedControl,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.matchesButton = matchesButton;
    this.rankingsButton = rankingsButton;
    this.segmentedControl = segmentedControl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // parent, which is the view bind needs; attaching is then done by addView.
    View root = inflater.inflate(R.layout.fragment_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaguesBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // naming the missing view. For example, if segmentedControl is absent, the two button lookups
    // have passed and id is R.id.segmentedControl.
    missingId: {
      id = R.id.matchesButton;
      RadioButton matchesButton = ViewBindings.findChildViewById(rootView, id);
      if (matchesButton == null) {
        break missingId;
      }

      id = R.id.rankingsButton;
      RadioButton rankingsButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingsButton == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      RadioGroup segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast relies on the root of fragment_leagues being a FrameLayout.
      return new FragmentLeaguesBinding((FrameLayout) rootView, matchesButton, rankingsButton,
          segmentedControl, viewPager);
    }
    // The resource name of the first missing id goes into the NullPointerException message, so the
    // exception names which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
