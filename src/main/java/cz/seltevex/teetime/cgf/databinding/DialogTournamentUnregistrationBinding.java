/*
 * Gives typed access to the tournament unregistration dialog: a text field, a list view and a
 * LinearLayout wrapping the passes. inflate inflates the layout unattached, adds it to the parent
 * only on request, and hands it to bind. bind looks up the three children in a fixed order and
 * throws an exception naming the first one it cannot find.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

public final class DialogTournamentUnregistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout passesWrap;

  /**
   * Reached only through bind, after all three children have been found, so none of the public
   * fields is null.
   */
  private DialogTournamentUnregistrationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ListView listView, @NonNull LinearLayout passesWrap) {
    this.rootView = rootView;
    this.editText = editText;
    this.listView = listView;
    this.passesWrap = passesWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTournamentUnregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTournamentUnregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tournament_unregistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTournamentUnregistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run as editText, then listView, then passesWrap. If both editText and listView are
      // missing, only editText is reported, because the first break ends the block.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.passesWrap;
      LinearLayout passesWrap = ViewBindings.findChildViewById(rootView, id);
      if (passesWrap == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException. The three
      // children are passed in the same order as the lookups above.
      return new DialogTournamentUnregistrationBinding((LinearLayout) rootView, editText, listView,
          passesWrap);
    }
    // The id left over from the failed lookup is turned into its resource name, so the exception
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
