/*
 * Binds the views of the fragment_tournament_detail layout to typed final fields, so callers can
 * reach each label, value text, table row, container, button, the spinner and the scroll view
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which hand the new root to bind, or pass an existing root straight to bind. bind
 * looks up every id it needs beneath that root in a fixed order. It stops at the first id that is
 * absent and throws an exception naming it; otherwise it passes all the found views to the private
 * constructor. The resulting object never changes after construction, and getRoot returns the
 * FrameLayout at the top of the hierarchy.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.cgf.R;

/**
 * Holds one reference per bound view plus the root, implementing the AndroidX ViewBinding contract
 * through getRoot. Instances can only come from bind, directly or through inflate, because the
 * constructor is private. Every public field is therefore either fully populated or the object was
 * never built. Because the fields are strong references, a binding keeps the whole view hierarchy
 * reachable for as long as the binding itself is referenced.
 */
public final class FragmentTournamentDetailBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, reached only through getRoot. It is typed FrameLayout because bind
   * casts the view it is given to FrameLayout before constructing, so a root of any other class
   * never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView basicOnfoLabel;

  @NonNull
  public final TextView boardLabel;

  /**
   * TableRow fields are bound by their own ids, separately from the TextViews that share a prefix.
   * A caller that changes a row and a caller that changes its text are therefore working on two
   * distinct view references.
   */
  @NonNull
  public final TableRow boardTableRow;

  @NonNull
  public final TextView boardTextView;

  @NonNull
  public final TextView capacityLabel;

  @NonNull
  public final TextView capacityTextView;

  /**
   * LinearLayout fields such as this one are typed only as LinearLayout here. Any children a
   * caller adds or removes at runtime are not reflected in this binding, which captures only the
   * views present when bind ran.
   */
  @NonNull
  public final LinearLayout categoriesHeader;

  @NonNull
  public final LinearLayout categoriesSection;

  @NonNull
  public final TextView cateringLabel;

  @NonNull
  public final TextView cateringTextView;

  @NonNull
  public final TextView coorganizerLabeltextView;

  @NonNull
  public final TableRow coorganizerTableRow;

  @NonNull
  public final TextView coorganizerTextView;

  @NonNull
  public final TableRow courseNameTableRow;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout datesContainer;

  @NonNull
  public final TextView datesLabel;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView directorLabel;

  @NonNull
  public final TableRow directorTableRow;

  @NonNull
  public final TextView directorTextView;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final LinearLayout feesContainer;

  @NonNull
  public final TextView feesContainerLabel;

  @NonNull
  public final TextView feesLabel;

  @NonNull
  public final TextView feesTextView;

  @NonNull
  public final TextView fullNameTextView;

  /**
   * Bound under the id innerLayot exactly as spelled. The field name, the constructor parameter
   * and the R.id constant must all keep this spelling for bind to compile and resolve the view.
   */
  @NonNull
  public final LinearLayout innerLayot;

  @NonNull
  public final TextView juryLabel;

  @NonNull
  public final TableRow juryTableRow;

  @NonNull
  public final TextView juryTextView;

  /**
   * The only ProgressBar in the binding. The binding itself never changes its visibility; callers
   * own that state.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView mainJuryLabel;

  @NonNull
  public final TableRow mainJuryTableRow;

  @NonNull
  public final TextView mainJuryTextView;

  @NonNull
  public final TextView measuringDevicesLabel;

  @NonNull
  public final TextView measuringDevicesTextView;

  @NonNull
  public final TextView minRegisteredLabel;

  @NonNull
  public final TextView minRegisteredTextView;

  @NonNull
  public final LinearLayout moreInfoContainer;

  @NonNull
  public final TextView moreInfoLabel;

  /**
   * nextButton, registerButton and unregisterButton are the three Button fields. Listeners are not
   * attached here, so any click behaviour has to be set by the code that holds the binding.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView organizerLabelTextView;

  @NonNull
  public final TableRow organizerTableRow;

  @NonNull
  public final TextView organizerTextView;

  @NonNull
  public final TextView priorityLabel;

  @NonNull
  public final TextView prizeLabel;

  @NonNull
  public final TextView prizeLevelLabel;

  @NonNull
  public final TextView prizeLevelTextView;

  @NonNull
  public final TextView prizeTextView;

  @NonNull
  public final TextView refundLabel;

  @NonNull
  public final TextView refundTextView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout registrationContainer;

  @NonNull
  public final TextView registrationFromTextView;

  @NonNull
  public final TextView registrationLabel;

  @NonNull
  public final TextView registrationLabelTextView;

  @NonNull
  public final TextView registrationMethodLabel;

  @NonNull
  public final TextView registrationMethodTextView;

  @NonNull
  public final TextView registrationToLabelTextView;

  @NonNull
  public final TextView registrationToTextView;

  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final TextView rulesLabel;

  /**
   * Unlike the other fields, this one is resolved from R.id.scroll_view rather than an id matching
   * the field name. Renaming either the field or that id independently would break the lookup in
   * bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shortNameLabel;

  @NonNull
  public final TableRow shortNameTableRow;

  @NonNull
  public final TextView shortNameTextView;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView startTypeLabel;

  @NonNull
  public final TextView startTypeTextView;

  @NonNull
  public final LinearLayout teesHeader;

  @NonNull
  public final LinearLayout teesSection;

  /**
   * Bound under the id textView4 as it stands, with the same single-lookup rules as every other
   * TextView here.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tournamentConditionsTextView;

  @NonNull
  public final TextView tournamentContitionsLabel;

  @NonNull
  public final Button unregisterButton;

  @NonNull
  public final TextView vehicleForbidLabel;

  @NonNull
  public final TextView vehicleForbidTextView;

  @NonNull
  public final TextView victorytextView;

  @NonNull
  public final TextView vistoryLabel;

  /**
   * Receives the root and one argument per bound view in the same alphabetical order that bind
   * passes them. Because so many parameters share the TextView type, a swapped argument would
   * still compile and would silently bind the wrong view to a field. Adding or removing a view
   * therefore means updating the field list, these parameters, the assignments and the call in
   * bind together.
   */
  private FragmentTournamentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView basicOnfoLabel, @NonNull TextView boardLabel,
      @NonNull TableRow boardTableRow, @NonNull TextView boardTextView,
      @NonNull TextView capacityLabel, @NonNull TextView capacityTextView,
      @NonNull LinearLayout categoriesHeader, @NonNull LinearLayout categoriesSection,
      @NonNull TextView cateringLabel, @NonNull TextView cateringTextView,
      @NonNull TextView coorganizerLabeltextView, @NonNull TableRow coorganizerTableRow,
      @NonNull TextView coorganizerTextView, @NonNull TableRow courseNameTableRow,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout datesContainer,
      @NonNull TextView datesLabel, @NonNull TextView daysLabel, @NonNull TextView daysTextView,
      @NonNull TextView descriptionLabel, @NonNull TextView descriptionTextView,
      @NonNull TextView directorLabel, @NonNull TableRow directorTableRow,
      @NonNull TextView directorTextView, @NonNull TextView endLabel, @NonNull TextView endTextView,
      @NonNull LinearLayout feesContainer, @NonNull TextView feesContainerLabel,
      @NonNull TextView feesLabel, @NonNull TextView feesTextView,
      @NonNull TextView fullNameTextView, @NonNull LinearLayout innerLayot,
      @NonNull TextView juryLabel, @NonNull TableRow juryTableRow, @NonNull TextView juryTextView,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView mainJuryLabel,
      @NonNull TableRow mainJuryTableRow, @NonNull TextView mainJuryTextView,
      @NonNull TextView measuringDevicesLabel, @NonNull TextView measuringDevicesTextView,
      @NonNull TextView minRegisteredLabel, @NonNull TextView minRegisteredTextView,
      @NonNull LinearLayout moreInfoContainer, @NonNull TextView moreInfoLabel,
      @NonNull Button nextButton, @NonNull TextView noteLabel, @NonNull TextView noteTextView,
      @NonNull TextView organizerLabelTextView, @NonNull TableRow organizerTableRow,
      @NonNull TextView organizerTextView, @NonNull TextView priorityLabel,
      @NonNull TextView prizeLabel, @NonNull TextView prizeLevelLabel,
      @NonNull TextView prizeLevelTextView, @NonNull TextView prizeTextView,
      @NonNull TextView refundLabel, @NonNull TextView refundTextView,
      @NonNull Button registerButton, @NonNull LinearLayout registrationContainer,
      @NonNull TextView registrationFromTextView, @NonNull TextView registrationLabel,
      @NonNull TextView registrationLabelTextView, @NonNull TextView registrationMethodLabel,
      @NonNull TextView registrationMethodTextView, @NonNull TextView registrationToLabelTextView,
      @NonNull TextView registrationToTextView, @NonNull LinearLayout rulesContainer,
      @NonNull TextView rulesLabel, @NonNull ScrollView scrollView,
      @NonNull TextView shortNameLabel, @NonNull TableRow shortNameTableRow,
      @NonNull TextView shortNameTextView, @NonNull TextView startLabel,
      @NonNull TextView startTextView, @NonNull TextView startTypeLabel,
      @NonNull TextView startTypeTextView, @NonNull LinearLayout teesHeader,
      @NonNull LinearLayout teesSection, @NonNull TextView textView4,
      @NonNull TextView tournamentConditionsTextView,
      @NonNull TextView tournamentContitionsLabel, @NonNull Button unregisterButton,
      @NonNull TextView vehicleForbidLabel, @NonNull TextView vehicleForbidTextView,
      @NonNull TextView victorytextView, @NonNull TextView vistoryLabel) {
    // Plain field assignments with no copying or validation. The non-null guarantee comes entirely
    // from the checks in bind, not from this constructor.
    this.rootView = rootView;
    this.basicOnfoLabel = basicOnfoLabel;
    this.boardLabel = boardLabel;
    this.boardTableRow = boardTableRow;
    this.boardTextView = boardTextView;
    this.capacityLabel = capacityLabel;
    this.capacityTextView = capacityTextView;
    this.categoriesHeader = categoriesHeader;
    this.categoriesSection = categoriesSection;
    this.cateringLabel = cateringLabel;
    this.cateringTextView = cateringTextView;
    this.coorganizerLabeltextView = coorganizerLabeltextView;
    this.coorganizerTableRow = coorganizerTableRow;
    this.coorganizerTextView = coorganizerTextView;
    this.courseNameTableRow = courseNameTableRow;
    this.courseNameTextView = courseNameTextView;
    this.datesContainer = datesContainer;
    this.datesLabel = datesLabel;
    this.daysLabel = daysLabel;
    this.daysTextView = daysTextView;
    this.descriptionLabel = descriptionLabel;
    this.descriptionTextView = descriptionTextView;
    this.directorLabel = directorLabel;
    this.directorTableRow = directorTableRow;
    this.directorTextView = directorTextView;
    this.endLabel = endLabel;
    this.endTextView = endTextView;
    this.feesContainer = feesContainer;
    this.feesContainerLabel = feesContainerLabel;
    this.feesLabel = feesLabel;
    this.feesTextView = feesTextView;
    this.fullNameTextView = fullNameTextView;
    this.innerLayot = innerLayot;
    this.juryLabel = juryLabel;
    this.juryTableRow = juryTableRow;
    this.juryTextView = juryTextView;
    this.loadingSpinner = loadingSpinner;
    this.mainJuryLabel = mainJuryLabel;
    this.mainJuryTableRow = mainJuryTableRow;
    this.mainJuryTextView = mainJuryTextView;
    this.measuringDevicesLabel = measuringDevicesLabel;
    this.measuringDevicesTextView = measuringDevicesTextView;
    this.minRegisteredLabel = minRegisteredLabel;
    this.minRegisteredTextView = minRegisteredTextView;
    this.moreInfoContainer = moreInfoContainer;
    this.moreInfoLabel = moreInfoLabel;
    this.nextButton = nextButton;
    this.noteLabel = noteLabel;
    this.noteTextView = noteTextView;
    this.organizerLabelTextView = organizerLabelTextView;
    this.organizerTableRow = organizerTableRow;
    this.organizerTextView = organizerTextView;
    this.priorityLabel = priorityLabel;
    this.prizeLabel = prizeLabel;
    this.prizeLevelLabel = prizeLevelLabel;
    this.prizeLevelTextView = prizeLevelTextView;
    this.prizeTextView = prizeTextView;
    this.refundLabel = refundLabel;
    this.refundTextView = refundTextView;
    this.registerButton = registerButton;
    this.registrationContainer = registrationContainer;
    this.registrationFromTextView = registrationFromTextView;
    this.registrationLabel = registrationLabel;
    this.registrationLabelTextView = registrationLabelTextView;
    this.registrationMethodLabel = registrationMethodLabel;
    this.registrationMethodTextView = registrationMethodTextView;
    this.registrationToLabelTextView = registrationToLabelTextView;
    this.registrationToTextView = registrationToTextView;
    this.rulesContainer = rulesContainer;
    this.rulesLabel = rulesLabel;
    this.scrollView = scrollView;
    this.shortNameLabel = shortNameLabel;
    this.shortNameTableRow = shortNameTableRow;
    this.shortNameTextView = shortNameTextView;
    this.startLabel = startLabel;
    this.startTextView = startTextView;
    this.startTypeLabel = startTypeLabel;
    this.startTypeTextView = startTypeTextView;
    this.teesHeader = teesHeader;
    this.teesSection = teesSection;
    this.textView4 = textView4;
    this.tournamentConditionsTextView = tournamentConditionsTextView;
    this.tournamentContitionsLabel = tournamentContitionsLabel;
    this.unregisterButton = unregisterButton;
    this.vehicleForbidLabel = vehicleForbidLabel;
    this.vehicleForbidTextView = vehicleForbidTextView;
    this.victorytextView = victorytextView;
    this.vistoryLabel = vistoryLabel;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
   * without a cast. The value is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating without a parent. It delegates with parent null and
   * attachToParent false, so the returned root has no parent and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentTournamentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
   * non-null, because the method calls addView on it directly. When parent is given but
   * attachToParent is false, the root is created with the parent's layout params but is not added.
   */
  @NonNull
  public static FragmentTournamentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach. With true, LayoutInflater
    // would return the parent instead of the new root, and bind would then search and cast the
    // wrong view. Passing the parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_tournament_detail, parent, false);
    // Attaches after inflation so the view that gets bound is always the inflated root, whichever
    // flag the caller chose.
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflation paths end here, so a layout missing any required id fails at inflate time with
    // the exception thrown by bind.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds the binding, or throws. It can be
   * called on a root that was inflated elsewhere, provided that root is a FrameLayout containing
   * all the ids. Lookups run in a fixed order, and only the first missing id is reported, even
   * when several are absent.
   */
  @NonNull
  public static FragmentTournamentDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup currently in progress. After a break it still names the
    // view that was not found, which is what the error message after the block relies on.
    int id;
    // Labelled block used as a single exit for every failed lookup. Each null check breaks out to
    // the code after the block instead of repeating the error handling. The only way to leave the
    // block normally is the return of a new binding at its end.
    missingId: {
      // Each step follows the same three-part pattern: record the id, search below rootView, and
      // break on null. ViewBindings.findChildViewById infers the result type from the assignment
      // target. A view that exists but has a different class causes a ClassCastException here
      // rather than the missing-view exception.
      id = R.id.basicOnfoLabel;
      TextView basicOnfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (basicOnfoLabel == null) {
        break missingId;
      }

      // Worked case: if basicOnfoLabel is found but no view carries R.id.boardLabel, id now equals
      // R.id.boardLabel. The null check breaks out, and the thrown message ends with the resource
      // name of boardLabel. None of the later ids are examined.
      id = R.id.boardLabel;
      TextView boardLabel = ViewBindings.findChildViewById(rootView, id);
      if (boardLabel == null) {
        break missingId;
      }

      id = R.id.boardTableRow;
      TableRow boardTableRow = ViewBindings.findChildViewById(rootView, id);
      if (boardTableRow == null) {
        break missingId;
      }

      id = R.id.boardTextView;
      TextView boardTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardTextView == null) {
        break missingId;
      }

      id = R.id.capacityLabel;
      TextView capacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (capacityLabel == null) {
        break missingId;
      }

      id = R.id.capacityTextView;
      TextView capacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (capacityTextView == null) {
        break missingId;
      }

      // Container lookups use the LinearLayout type. The matching view must be a LinearLayout or a
      // subclass of it, or the assignment fails with a cast error.
      id = R.id.categoriesHeader;
      LinearLayout categoriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeader == null) {
        break missingId;
      }

      id = R.id.categoriesSection;
      LinearLayout categoriesSection = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSection == null) {
        break missingId;
      }

      id = R.id.cateringLabel;
      TextView cateringLabel = ViewBindings.findChildViewById(rootView, id);
      if (cateringLabel == null) {
        break missingId;
      }

      id = R.id.cateringTextView;
      TextView cateringTextView = ViewBindings.findChildViewById(rootView, id);
      if (cateringTextView == null) {
        break missingId;
      }

      id = R.id.coorganizerLabeltextView;
      TextView coorganizerLabeltextView = ViewBindings.findChildViewById(rootView, id);
      if (coorganizerLabeltextView == null) {
        break missingId;
      }

      id = R.id.coorganizerTableRow;
      TableRow coorganizerTableRow = ViewBindings.findChildViewById(rootView, id);
      if (coorganizerTableRow == null) {
        break missingId;
      }

      id = R.id.coorganizerTextView;
      TextView coorganizerTextView = ViewBindings.findChildViewById(rootView, id);
      if (coorganizerTextView == null) {
        break missingId;
      }

      id = R.id.courseNameTableRow;
      TableRow courseNameTableRow = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTableRow == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.datesContainer;
      LinearLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      id = R.id.datesLabel;
      TextView datesLabel = ViewBindings.findChildViewById(rootView, id);
      if (datesLabel == null) {
        break missingId;
      }

      id = R.id.daysLabel;
      TextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.daysTextView;
      TextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.directorLabel;
      TextView directorLabel = ViewBindings.findChildViewById(rootView, id);
      if (directorLabel == null) {
        break missingId;
      }

      id = R.id.directorTableRow;
      TableRow directorTableRow = ViewBindings.findChildViewById(rootView, id);
      if (directorTableRow == null) {
        break missingId;
      }

      id = R.id.directorTextView;
      TextView directorTextView = ViewBindings.findChildViewById(rootView, id);
      if (directorTextView == null) {
        break missingId;
      }

      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.endTextView;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.feesContainer;
      LinearLayout feesContainer = ViewBindings.findChildViewById(rootView, id);
      if (feesContainer == null) {
        break missingId;
      }

      id = R.id.feesContainerLabel;
      TextView feesContainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesContainerLabel == null) {
        break missingId;
      }

      id = R.id.feesLabel;
      TextView feesLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesLabel == null) {
        break missingId;
      }

      id = R.id.feesTextView;
      TextView feesTextView = ViewBindings.findChildViewById(rootView, id);
      if (feesTextView == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.innerLayot;
      LinearLayout innerLayot = ViewBindings.findChildViewById(rootView, id);
      if (innerLayot == null) {
        break missingId;
      }

      id = R.id.juryLabel;
      TextView juryLabel = ViewBindings.findChildViewById(rootView, id);
      if (juryLabel == null) {
        break missingId;
      }

      id = R.id.juryTableRow;
      TableRow juryTableRow = ViewBindings.findChildViewById(rootView, id);
      if (juryTableRow == null) {
        break missingId;
      }

      id = R.id.juryTextView;
      TextView juryTextView = ViewBindings.findChildViewById(rootView, id);
      if (juryTextView == null) {
        break missingId;
      }

      // The spinner is as mandatory as any text field; a layout without this id makes the whole
      // bind fail.
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.mainJuryLabel;
      TextView mainJuryLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainJuryLabel == null) {
        break missingId;
      }

      id = R.id.mainJuryTableRow;
      TableRow mainJuryTableRow = ViewBindings.findChildViewById(rootView, id);
      if (mainJuryTableRow == null) {
        break missingId;
      }

      id = R.id.mainJuryTextView;
      TextView mainJuryTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainJuryTextView == null) {
        break missingId;
      }

      id = R.id.measuringDevicesLabel;
      TextView measuringDevicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (measuringDevicesLabel == null) {
        break missingId;
      }

      id = R.id.measuringDevicesTextView;
      TextView measuringDevicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (measuringDevicesTextView == null) {
        break missingId;
      }

      id = R.id.minRegisteredLabel;
      TextView minRegisteredLabel = ViewBindings.findChildViewById(rootView, id);
      if (minRegisteredLabel == null) {
        break missingId;
      }

      id = R.id.minRegisteredTextView;
      TextView minRegisteredTextView = ViewBindings.findChildViewById(rootView, id);
      if (minRegisteredTextView == null) {
        break missingId;
      }

      id = R.id.moreInfoContainer;
      LinearLayout moreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoContainer == null) {
        break missingId;
      }

      id = R.id.moreInfoLabel;
      TextView moreInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLabel == null) {
        break missingId;
      }

      // Button lookups follow the same rule: the view with this id must be a Button or a subclass
      // of it.
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.organizerLabelTextView;
      TextView organizerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (organizerLabelTextView == null) {
        break missingId;
      }

      id = R.id.organizerTableRow;
      TableRow organizerTableRow = ViewBindings.findChildViewById(rootView, id);
      if (organizerTableRow == null) {
        break missingId;
      }

      id = R.id.organizerTextView;
      TextView organizerTextView = ViewBindings.findChildViewById(rootView, id);
      if (organizerTextView == null) {
        break missingId;
      }

      id = R.id.priorityLabel;
      TextView priorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (priorityLabel == null) {
        break missingId;
      }

      id = R.id.prizeLabel;
      TextView prizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLabel == null) {
        break missingId;
      }

      id = R.id.prizeLevelLabel;
      TextView prizeLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLevelLabel == null) {
        break missingId;
      }

      id = R.id.prizeLevelTextView;
      TextView prizeLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (prizeLevelTextView == null) {
        break missingId;
      }

      id = R.id.prizeTextView;
      TextView prizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (prizeTextView == null) {
        break missingId;
      }

      id = R.id.refundLabel;
      TextView refundLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundLabel == null) {
        break missingId;
      }

      id = R.id.refundTextView;
      TextView refundTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundTextView == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registrationContainer;
      LinearLayout registrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationContainer == null) {
        break missingId;
      }

      id = R.id.registrationFromTextView;
      TextView registrationFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationFromTextView == null) {
        break missingId;
      }

      id = R.id.registrationLabel;
      TextView registrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationLabel == null) {
        break missingId;
      }

      id = R.id.registrationLabelTextView;
      TextView registrationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationLabelTextView == null) {
        break missingId;
      }

      id = R.id.registrationMethodLabel;
      TextView registrationMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationMethodLabel == null) {
        break missingId;
      }

      id = R.id.registrationMethodTextView;
      TextView registrationMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationMethodTextView == null) {
        break missingId;
      }

      id = R.id.registrationToLabelTextView;
      TextView registrationToLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationToLabelTextView == null) {
        break missingId;
      }

      id = R.id.registrationToTextView;
      TextView registrationToTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationToTextView == null) {
        break missingId;
      }

      id = R.id.rulesContainer;
      LinearLayout rulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.rulesLabel;
      TextView rulesLabel = ViewBindings.findChildViewById(rootView, id);
      if (rulesLabel == null) {
        break missingId;
      }

      // Uses the snake_case id scroll_view while assigning the result to the scrollView local.
      // This is the single place where the id and the variable name differ.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortNameLabel;
      TextView shortNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (shortNameLabel == null) {
        break missingId;
      }

      id = R.id.shortNameTableRow;
      TableRow shortNameTableRow = ViewBindings.findChildViewById(rootView, id);
      if (shortNameTableRow == null) {
        break missingId;
      }

      id = R.id.shortNameTextView;
      TextView shortNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortNameTextView == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.startTextView;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.startTypeLabel;
      TextView startTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTypeLabel == null) {
        break missingId;
      }

      id = R.id.startTypeTextView;
      TextView startTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTypeTextView == null) {
        break missingId;
      }

      id = R.id.teesHeader;
      LinearLayout teesHeader = ViewBindings.findChildViewById(rootView, id);
      if (teesHeader == null) {
        break missingId;
      }

      id = R.id.teesSection;
      LinearLayout teesSection = ViewBindings.findChildViewById(rootView, id);
      if (teesSection == null) {
        break missingId;
      }

      // textView4 is required like every other lookup, so removing it from the layout also makes
      // bind throw.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tournamentConditionsTextView;
      TextView tournamentConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentConditionsTextView == null) {
        break missingId;
      }

      id = R.id.tournamentContitionsLabel;
      TextView tournamentContitionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tournamentContitionsLabel == null) {
        break missingId;
      }

      id = R.id.unregisterButton;
      Button unregisterButton = ViewBindings.findChildViewById(rootView, id);
      if (unregisterButton == null) {
        break missingId;
      }

      id = R.id.vehicleForbidLabel;
      TextView vehicleForbidLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleForbidLabel == null) {
        break missingId;
      }

      id = R.id.vehicleForbidTextView;
      TextView vehicleForbidTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleForbidTextView == null) {
        break missingId;
      }

      id = R.id.victorytextView;
      TextView victorytextView = ViewBindings.findChildViewById(rootView, id);
      if (victorytextView == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local used in the constructor call below is
      // non-null.
      id = R.id.vistoryLabel;
      TextView vistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (vistoryLabel == null) {
        break missingId;
      }

      // The cast is done only after all lookups succeed. A root of the wrong class therefore
      // surfaces as a ClassCastException, not as a missing-id error. The argument order mirrors
      // the constructor's parameter order one to one.
      return new FragmentTournamentDetailBinding((FrameLayout) rootView, basicOnfoLabel, boardLabel,
          boardTableRow, boardTextView, capacityLabel, capacityTextView, categoriesHeader,
          categoriesSection, cateringLabel, cateringTextView, coorganizerLabeltextView,
          coorganizerTableRow, coorganizerTextView, courseNameTableRow, courseNameTextView,
          datesContainer, datesLabel, daysLabel, daysTextView, descriptionLabel,
          descriptionTextView, directorLabel, directorTableRow, directorTextView, endLabel,
          endTextView, feesContainer, feesContainerLabel, feesLabel, feesTextView, fullNameTextView,
          innerLayot, juryLabel, juryTableRow, juryTextView, loadingSpinner, mainJuryLabel,
          mainJuryTableRow, mainJuryTextView, measuringDevicesLabel, measuringDevicesTextView,
          minRegisteredLabel, minRegisteredTextView, moreInfoContainer, moreInfoLabel, nextButton,
          noteLabel, noteTextView, organizerLabelTextView, organizerTableRow, organizerTextView,
          priorityLabel, prizeLabel, prizeLevelLabel, prizeLevelTextView, prizeTextView,
          refundLabel, refundTextView, registerButton, registrationContainer,
          registrationFromTextView, registrationLabel, registrationLabelTextView,
          registrationMethodLabel, registrationMethodTextView, registrationToLabelTextView,
          registrationToTextView, rulesContainer, rulesLabel, scrollView, shortNameLabel,
          shortNameTableRow, shortNameTextView, startLabel, startTextView, startTypeLabel,
          startTypeTextView, teesHeader, teesSection, textView4, tournamentConditionsTextView,
          tournamentContitionsLabel, unregisterButton, vehicleForbidLabel, vehicleForbidTextView,
          victorytextView, vistoryLabel);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry form, so the message names the missing view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException rather than returning null. Callers of bind
    // and inflate therefore never receive a partly populated binding. The message is the fixed
    // prefix followed directly by the resource name, with no separator added beyond the prefix's
    // trailing space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
