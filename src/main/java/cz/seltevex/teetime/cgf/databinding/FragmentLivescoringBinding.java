/*
 * Binds the livescoring layout without generated reflection. inflate inflates the layout,
 * optionally adds it to the parent, and hands the inflated view to bind. bind looks up the
 * ViewPager by id and fails at once if it is absent.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cz.seltevex.teetime.cgf.R;

/**
 * Holds the root FrameLayout and its required flight ViewPager child.
 */
public final class FragmentLivescoringBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewPager viewPager;

  private FragmentLivescoringBinding(FrameLayout rootView, ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentLivescoringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLivescoringBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind always receives the
    // layout's own root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_livescoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLivescoringBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type would throw
      // ClassCastException.
      return new FragmentLivescoringBinding((FrameLayout) rootView, viewPager);
    }
    // Resolves the id to its resource name, so the exception message names the view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
