/*
 * Translates Android layout resource ids and view tags into binding objects for 31 layouts, and
 * numeric property ids into property names. getDataBinder first turns a resource id into a small
 * dense index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * single tag string accepted for that layout before constructing the matching binding class.
 * getLayoutId runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. All tables are static, are filled once in static
 * initializers, and the methods here only read them.
 */
package cz.seltevex.teetime.cgf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.databinding.DialogLivescoreEntryBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentCgfBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentEnrollmentBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentHistoryBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentLiveLeaderboardBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentLoginBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentPasswordBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentRadioSelectorBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentRecyclerviewBindingImpl;
import cz.seltevex.teetime.cgf.databinding.FragmentRegistrationBindingImpl;
import cz.seltevex.teetime.cgf.databinding.LiveTournamentRowBindingImpl;
import cz.seltevex.teetime.cgf.databinding.NodataLayoutBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvAboutRowBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvCheckboxItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvClubItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvExtraRoleItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvFormButtonItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvFormHeaderItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvFormRadioItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvHcpHistoryFooterBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvHcpHistoryHeaderBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvHcpHistoryItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvIdentityRowBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvLeaderboardItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvLivePlayerCellBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvLiveSignaturelineCellBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvLiveSubtotalCellBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvLivescoreCellBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvNewsArticleRowBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvProfileItemBindingImpl;
import cz.seltevex.teetime.cgf.databinding.RvRadioSelectorItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the three lookup methods of DataBinderMapper and collectDependencies. Each layout has
 * to appear consistently in four places: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case with its tag literal, and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run contiguously from 1 to 31 in alphabetical order of layout name. 0 is
   * never used, because SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0
   * as an unknown layout.
   */
  private static final int LAYOUT_DIALOGLIVESCOREENTRY = 1;

  private static final int LAYOUT_FRAGMENTCGF = 2;

  private static final int LAYOUT_FRAGMENTENROLLMENT = 3;

  private static final int LAYOUT_FRAGMENTHISTORY = 4;

  private static final int LAYOUT_FRAGMENTLIVELEADERBOARD = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTRADIOSELECTOR = 8;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 9;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 10;

  private static final int LAYOUT_LIVETOURNAMENTROW = 11;

  private static final int LAYOUT_NODATALAYOUT = 12;

  private static final int LAYOUT_RVABOUTROW = 13;

  private static final int LAYOUT_RVCHECKBOXITEM = 14;

  private static final int LAYOUT_RVCLUBITEM = 15;

  private static final int LAYOUT_RVEXTRAROLEITEM = 16;

  private static final int LAYOUT_RVFORMBUTTONITEM = 17;

  private static final int LAYOUT_RVFORMHEADERITEM = 18;

  private static final int LAYOUT_RVFORMRADIOITEM = 19;

  private static final int LAYOUT_RVHCPHISTORYFOOTER = 20;

  private static final int LAYOUT_RVHCPHISTORYHEADER = 21;

  private static final int LAYOUT_RVHCPHISTORYITEM = 22;

  private static final int LAYOUT_RVIDENTITYROW = 23;

  private static final int LAYOUT_RVLEADERBOARDITEM = 24;

  private static final int LAYOUT_RVLIVEPLAYERCELL = 25;

  private static final int LAYOUT_RVLIVESIGNATURELINECELL = 26;

  private static final int LAYOUT_RVLIVESUBTOTALCELL = 27;

  private static final int LAYOUT_RVLIVESCORECELL = 28;

  private static final int LAYOUT_RVNEWSARTICLEROW = 29;

  private static final int LAYOUT_RVPROFILEITEM = 30;

  /**
   * Highest index, equal to the number of layouts, so a new layout would take 32; the capacities
   * of 31 passed to both lookup tables are only initial sizes, so exceeding them still works.
   */
  private static final int LAYOUT_RVRADIOSELECTORITEM = 31;

  /**
   * R.layout ids are arbitrary large ints, so this sparse array maps them onto the dense indices 1
   * to 31 that the switch in getDataBinder branches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource id with its constant; a layout left out here makes getDataBinder
    // return null for it even when a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livescore_entry, LAYOUT_DIALOGLIVESCOREENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cgf, LAYOUT_FRAGMENTCGF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enrollment, LAYOUT_FRAGMENTENROLLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_leaderboard, LAYOUT_FRAGMENTLIVELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_selector, LAYOUT_FRAGMENTRADIOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_tournament_row, LAYOUT_LIVETOURNAMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nodata_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_about_row, LAYOUT_RVABOUTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_checkbox_item, LAYOUT_RVCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_club_item, LAYOUT_RVCLUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_extra_role_item, LAYOUT_RVEXTRAROLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_button_item, LAYOUT_RVFORMBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_header_item, LAYOUT_RVFORMHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_radio_item, LAYOUT_RVFORMRADIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_footer, LAYOUT_RVHCPHISTORYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_header, LAYOUT_RVHCPHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_item, LAYOUT_RVHCPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_identity_row, LAYOUT_RVIDENTITYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_leaderboard_item, LAYOUT_RVLEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_player_cell, LAYOUT_RVLIVEPLAYERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_signatureline_cell, LAYOUT_RVLIVESIGNATURELINECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_subtotal_cell, LAYOUT_RVLIVESUBTOTALCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_livescore_cell, LAYOUT_RVLIVESCORECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_news_article_row, LAYOUT_RVNEWSARTICLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_profile_item, LAYOUT_RVPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_radio_selector_item, LAYOUT_RVRADIOSELECTORITEM);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.fragment_login looks up
   * to 6, so the view tag must equal "layout/fragment_login_0" and a new FragmentLoginBindingImpl
   * is returned; any other tag, such as "layout/fragment_login_1", throws IllegalArgumentException
   * naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any resource id not put in the static block above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips every check, including the tag check, and goes straight to return
    // null, so its view is never inspected.
    if(localizedLayoutId > 0) {
      // Each comparison calls equals on the string literal, so a tag that is not a String just
      // fails to match and ends in IllegalArgumentException rather than ClassCastException.
      final Object tag = view.getTag();
      // Tested before the switch, so a missing tag on a known layout always gives this
      // RuntimeException, never the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so a positive index without a case would fall through to
      // return null; each of the 31 indices currently has a case.
      switch(localizedLayoutId) {
        // Every case follows the same shape: an exact tag match constructs the binding with the
        // caller's component and view, and anything else throws.
        case  LAYOUT_DIALOGLIVESCOREENTRY: {
          // Only the tag ending in _0 is accepted, and the same string is this layout's key in
          // InnerLayoutIdLookup.
          if ("layout/dialog_livescore_entry_0".equals(tag)) {
            return new DialogLivescoreEntryBindingImpl(component, view);
          }
          // String concatenation turns the tag into text with its toString, so the message shows
          // whatever value the view actually carried.
          throw new IllegalArgumentException("The tag for dialog_livescore_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCGF: {
          if ("layout/fragment_cgf_0".equals(tag)) {
            return new FragmentCgfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cgf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENROLLMENT: {
          if ("layout/fragment_enrollment_0".equals(tag)) {
            return new FragmentEnrollmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enrollment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELEADERBOARD: {
          if ("layout/fragment_live_leaderboard_0".equals(tag)) {
            return new FragmentLiveLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if ("layout/fragment_password_0".equals(tag)) {
            return new FragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIOSELECTOR: {
          if ("layout/fragment_radio_selector_0".equals(tag)) {
            return new FragmentRadioSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recyclerview_0".equals(tag)) {
            return new FragmentRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETOURNAMENTROW: {
          if ("layout/live_tournament_row_0".equals(tag)) {
            return new LiveTournamentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tournament_row is invalid. Received: " + tag);
        }
        // The index here is 12, which INTERNAL_LAYOUT_ID_LOOKUP assigns to R.layout.nodata_layout;
        // the number in each case label must equal the constant used in the matching put.
        case  LAYOUT_NODATALAYOUT: {
          if ("layout/nodata_layout_0".equals(tag)) {
            return new NodataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nodata_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RVABOUTROW: {
          if ("layout/rv_about_row_0".equals(tag)) {
            return new RvAboutRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_about_row is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCHECKBOXITEM: {
          if ("layout/rv_checkbox_item_0".equals(tag)) {
            return new RvCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCLUBITEM: {
          if ("layout/rv_club_item_0".equals(tag)) {
            return new RvClubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_club_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVEXTRAROLEITEM: {
          if ("layout/rv_extra_role_item_0".equals(tag)) {
            return new RvExtraRoleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_extra_role_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMBUTTONITEM: {
          if ("layout/rv_form_button_item_0".equals(tag)) {
            return new RvFormButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMHEADERITEM: {
          if ("layout/rv_form_header_item_0".equals(tag)) {
            return new RvFormHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMRADIOITEM: {
          if ("layout/rv_form_radio_item_0".equals(tag)) {
            return new RvFormRadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_radio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHCPHISTORYFOOTER: {
          if ("layout/rv_hcp_history_footer_0".equals(tag)) {
            return new RvHcpHistoryFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_hcp_history_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHCPHISTORYHEADER: {
          if ("layout/rv_hcp_history_header_0".equals(tag)) {
            return new RvHcpHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_hcp_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHCPHISTORYITEM: {
          if ("layout/rv_hcp_history_item_0".equals(tag)) {
            return new RvHcpHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_hcp_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIDENTITYROW: {
          if ("layout/rv_identity_row_0".equals(tag)) {
            return new RvIdentityRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_identity_row is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLEADERBOARDITEM: {
          if ("layout/rv_leaderboard_item_0".equals(tag)) {
            return new RvLeaderboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_leaderboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIVEPLAYERCELL: {
          if ("layout/rv_live_player_cell_0".equals(tag)) {
            return new RvLivePlayerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_live_player_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIVESIGNATURELINECELL: {
          if ("layout/rv_live_signatureline_cell_0".equals(tag)) {
            return new RvLiveSignaturelineCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_live_signatureline_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIVESUBTOTALCELL: {
          if ("layout/rv_live_subtotal_cell_0".equals(tag)) {
            return new RvLiveSubtotalCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_live_subtotal_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIVESCORECELL: {
          if ("layout/rv_livescore_cell_0".equals(tag)) {
            return new RvLivescoreCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_livescore_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RVNEWSARTICLEROW: {
          if ("layout/rv_news_article_row_0".equals(tag)) {
            return new RvNewsArticleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_news_article_row is invalid. Received: " + tag);
        }
        case  LAYOUT_RVPROFILEITEM: {
          if ("layout/rv_profile_item_0".equals(tag)) {
            return new RvProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_profile_item is invalid. Received: " + tag);
        }
        // Last case, index 31; a layout added after it needs a case with its constant, its tag
        // literal and its binding class.
        case  LAYOUT_RVRADIOSELECTORITEM: {
          if ("layout/rv_radio_selector_item_0".equals(tag)) {
            return new RvRadioSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_radio_selector_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a null result means
    // this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant that takes several root views for one layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view is examined, and only for a non-null tag. A missing
      // tag throws; otherwise control falls through to return null, so no path in this method
      // constructs a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a full tag string, for example "layout/rv_club_item_0", to R.layout.rv_club_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initializer, so under Java
    // class-initialization rules the map is filled on the first call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so a tag missing from the map returns 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric id; for example, 16 gives "name". Ids outside 0 to 27
   * return null, because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the data binding library's baseAdapters mapper, fully qualified because
    // its simple name clashes with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that its static block runs only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 28 matches the entries below, ids 0 to 27 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 holds "_all"; the remaining names are in alphabetical order, and ids are assigned in
      // that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "club");
      sKeys.put(3, "golfer1");
      sKeys.put(4, "golfer2");
      sKeys.put(5, "golfer3");
      sKeys.put(6, "golfer4");
      sKeys.put(7, "hcp");
      sKeys.put(8, "intl");
      sKeys.put(9, "is1Editable");
      sKeys.put(10, "is2Editable");
      sKeys.put(11, "is3Editable");
      sKeys.put(12, "is4Editable");
      sKeys.put(13, "item");
      sKeys.put(14, "memberNumber");
      sKeys.put(15, "model");
      sKeys.put(16, "name");
      sKeys.put(17, "nettoMode");
      sKeys.put(18, "result1");
      sKeys.put(19, "result2");
      sKeys.put(20, "result3");
      sKeys.put(21, "result4");
      sKeys.put(22, "secondLine");
      sKeys.put(23, "startTimeFormatted");
      sKeys.put(24, "text");
      sKeys.put(25, "version");
      sKeys.put(26, "viewModel");
      sKeys.put(27, "year");
    }
  }

  /**
   * Inverse of the tag literals tested in getDataBinder's switch; nested so the map is filled on
   * first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 31 entries, one per layout, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Keys must match the switch literals exactly; if one differs, getLayoutId could resolve a
      // tag that getDataBinder then rejects, or the reverse.
      sKeys.put("layout/dialog_livescore_entry_0", R.layout.dialog_livescore_entry);
      sKeys.put("layout/fragment_cgf_0", R.layout.fragment_cgf);
      sKeys.put("layout/fragment_enrollment_0", R.layout.fragment_enrollment);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_live_leaderboard_0", R.layout.fragment_live_leaderboard);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_radio_selector_0", R.layout.fragment_radio_selector);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/live_tournament_row_0", R.layout.live_tournament_row);
      sKeys.put("layout/nodata_layout_0", R.layout.nodata_layout);
      sKeys.put("layout/rv_about_row_0", R.layout.rv_about_row);
      sKeys.put("layout/rv_checkbox_item_0", R.layout.rv_checkbox_item);
      sKeys.put("layout/rv_club_item_0", R.layout.rv_club_item);
      sKeys.put("layout/rv_extra_role_item_0", R.layout.rv_extra_role_item);
      sKeys.put("layout/rv_form_button_item_0", R.layout.rv_form_button_item);
      sKeys.put("layout/rv_form_header_item_0", R.layout.rv_form_header_item);
      sKeys.put("layout/rv_form_radio_item_0", R.layout.rv_form_radio_item);
      sKeys.put("layout/rv_hcp_history_footer_0", R.layout.rv_hcp_history_footer);
      sKeys.put("layout/rv_hcp_history_header_0", R.layout.rv_hcp_history_header);
      sKeys.put("layout/rv_hcp_history_item_0", R.layout.rv_hcp_history_item);
      sKeys.put("layout/rv_identity_row_0", R.layout.rv_identity_row);
      sKeys.put("layout/rv_leaderboard_item_0", R.layout.rv_leaderboard_item);
      sKeys.put("layout/rv_live_player_cell_0", R.layout.rv_live_player_cell);
      sKeys.put("layout/rv_live_signatureline_cell_0", R.layout.rv_live_signatureline_cell);
      sKeys.put("layout/rv_live_subtotal_cell_0", R.layout.rv_live_subtotal_cell);
      sKeys.put("layout/rv_livescore_cell_0", R.layout.rv_livescore_cell);
      sKeys.put("layout/rv_news_article_row_0", R.layout.rv_news_article_row);
      sKeys.put("layout/rv_profile_item_0", R.layout.rv_profile_item);
      sKeys.put("layout/rv_radio_selector_item_0", R.layout.rv_radio_selector_item);
    }
  }
}
