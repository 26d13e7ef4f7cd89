/*
 * Wraps the inflated tournament_detail_list layout so callers reach its category spinner, round
 * radio buttons, list, empty view, loading spinner and swipe-refresh container through typed
 * fields instead of repeated id lookups. Callers either inflate the layout here or hand an
 * existing root to bind. Both routes end in bind, which resolves every child once and passes them
 * to the private constructor. After that the instance only holds references, so later changes to
 * the view tree are not reflected in its fields.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class TournamentDetailListBinding implements ViewBinding {
  /**
   * The FrameLayout the layout was inflated into. bind casts the given root to this type, so a
   * layout whose top element is anything else fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Found under the framework id android.R.id.list rather than an id from this app's R class, so
   * the layout must declare that platform id on its ListView.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RadioButton raund1radio;

  @NonNull
  public final RadioButton raund2radio;

  @NonNull
  public final RadioButton raund3radio;

  @NonNull
  public final RadioButton raund4radio;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup roundRadioGroup;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private TournamentDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner categorySpinner, @NonNull TextView emptyTitleTextView,
      @NonNull LinearLayout emptyView, @NonNull ListView list, @NonNull LinearLayout listContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull RadioButton raund1radio,
      @NonNull RadioButton raund2radio, @NonNull RadioButton raund3radio,
      @NonNull RadioButton raund4radio, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup roundRadioGroup) {
    this.rootView = rootView;
    this.categorySpinner = categorySpinner;
    this.emptyTitleTextView = emptyTitleTextView;
    this.emptyView = emptyView;
    this.list = list;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.raund1radio = raund1radio;
    this.raund2radio = raund2radio;
    this.raund3radio = raund3radio;
    this.raund4radio = raund4radio;
    this.refreshLayout = refreshLayout;
    this.roundRadioGroup = roundRadioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static TournamentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TournamentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always giving false lets the inflater build layout params from parent
    // without attaching. Attaching is done separately below so that bind always receives the
    // layout's own root, and not the parent that LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.tournament_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and breaks out of this
    // block, id still names the view that was missing.
    missingId: {
      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.raund1radio;
      RadioButton raund1radio = ViewBindings.findChildViewById(rootView, id);
      if (raund1radio == null) {
        break missingId;
      }

      id = R.id.raund2radio;
      RadioButton raund2radio = ViewBindings.findChildViewById(rootView, id);
      if (raund2radio == null) {
        break missingId;
      }

      id = R.id.raund3radio;
      RadioButton raund3radio = ViewBindings.findChildViewById(rootView, id);
      if (raund3radio == null) {
        break missingId;
      }

      id = R.id.raund4radio;
      RadioButton raund4radio = ViewBindings.findChildViewById(rootView, id);
      if (raund4radio == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roundRadioGroup;
      RadioGroup roundRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (roundRadioGroup == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root itself is not looked up, just cast.
      return new TournamentDetailListBinding((FrameLayout) rootView, categorySpinner,
          emptyTitleTextView, emptyView, list, listContainer, loadingSpinner, raund1radio,
          raund2radio, raund3radio, raund4radio, refreshLayout, roundRadioGroup);
    }
    // Turns the numeric id into its resource name for the message. For example, if the layout
    // lacks the empty title view, id is R.id.emptyTitleTextView and the message ends with
    // id/emptyTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
