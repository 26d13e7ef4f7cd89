/*
 * Holds typed references to the views of fragment_list_base, all under a FrameLayout root. These
 * are a plain ListView and an empty-state TextView under the platform ids android.R.id.list and
 * android.R.id.empty, plus a loading spinner, a no-connection panel with its text view, and a
 * retry button. inflate creates the layout unattached, adds it to parent when asked, and passes it
 * to bind, which must find all six children or throw.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class FragmentListBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView noConnectionTextView;

  @NonNull
  public final LinearLayout noConnectionView;

  @NonNull
  public final Button tryAgainButton;

  private FragmentListBaseBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView noConnectionTextView, @NonNull LinearLayout noConnectionView,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loadingSpinner = loadingSpinner;
    this.noConnectionTextView = noConnectionTextView;
    this.noConnectionView = noConnectionView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; addView
    // then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBaseBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Lookups run in the order empty, list, loadingSpinner, noConnectionTextView,
    // noConnectionView, tryAgainButton, and the first miss wins. For example, if both list and
    // tryAgainButton are absent, the exception names list.
    missingId: {
      // The first two ids come from android.R, not the app's R, so the layout must declare these
      // views under the platform ids empty and list.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.noConnectionTextView;
      TextView noConnectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTextView == null) {
        break missingId;
      }

      id = R.id.noConnectionView;
      LinearLayout noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new FragmentListBaseBinding((FrameLayout) rootView, empty, list, loadingSpinner,
          noConnectionTextView, noConnectionView, tryAgainButton);
    }
    // The missing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
