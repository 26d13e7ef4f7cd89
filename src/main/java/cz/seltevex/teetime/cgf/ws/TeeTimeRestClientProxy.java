/*
 * Turns the JSON replies of the TeeTime web service into the app's model objects for courses,
 * countries, tournaments, results, start lists, registrations, matches and menu catalogues. Each
 * public method calls an inherited fetch method of TeeTimeRestClient, takes a named array or
 * object out of the reply, and builds one model object per row, often through the shared mappers
 * mapBaseTurnament, mapJsonToCategory and getAttachment. An IOException from the fetch passes to
 * the caller, while a JSONException is logged and in most methods turns into a null return.
 * Replies carrying a ResultCode go through getJsonArrayCheckBlocked or a direct check, which raise
 * WebServiceException. Apart from its static fields the class holds no state, though getCatalogue
 * writes the raw reply to SettingManager.
 */
package cz.seltevex.teetime.cgf.ws;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import cz.seltevex.teetime.cgf.StateRegions;
import cz.seltevex.teetime.cgf.model.ContentAsset;
import cz.seltevex.teetime.cgf.model.CourseSimple;
import cz.seltevex.teetime.cgf.model.GolferSearch;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.Region;
import cz.seltevex.teetime.cgf.model.SettingManager;
import cz.seltevex.teetime.cgf.model.State;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.match.MatchCategoryRanking;
import cz.seltevex.teetime.cgf.model.match.MatchRankingDetail;
import cz.seltevex.teetime.cgf.model.match.RankingResult;
import cz.seltevex.teetime.cgf.model.tournament.Attachment;
import cz.seltevex.teetime.cgf.model.tournament.BaseCategory;
import cz.seltevex.teetime.cgf.model.tournament.Category;
import cz.seltevex.teetime.cgf.model.tournament.CategoryDetail;
import cz.seltevex.teetime.cgf.model.tournament.Cut;
import cz.seltevex.teetime.cgf.model.tournament.GolferResult;
import cz.seltevex.teetime.cgf.model.tournament.HoleResult;
import cz.seltevex.teetime.cgf.model.tournament.IResultsItem;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.model.tournament.Registration;
import cz.seltevex.teetime.cgf.model.tournament.Result;
import cz.seltevex.teetime.cgf.model.tournament.RoundResults;
import cz.seltevex.teetime.cgf.model.tournament.StartListData;
import cz.seltevex.teetime.cgf.model.tournament.StartListFlight;
import cz.seltevex.teetime.cgf.model.tournament.TeamMatchResult;
import cz.seltevex.teetime.cgf.model.tournament.TeamMatchResults;
import cz.seltevex.teetime.cgf.model.tournament.TeamMatchScore;
import cz.seltevex.teetime.cgf.model.tournament.TeamResults;
import cz.seltevex.teetime.cgf.model.tournament.TeeDetail;
import cz.seltevex.teetime.cgf.model.tournament.TeeRoundDetail;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.model.tournament.TournamentDetail;
import cz.seltevex.teetime.cgf.model.tournament.TournamentFilter;
import cz.seltevex.teetime.cgf.util.DateHelper;
import cz.seltevex.teetime.cgf.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeeTimeRestClientProxy extends TeeTimeRestClient {

	/**
	 * Log tag passed to every Log.e call below.
	 */
	private static String TAG = "cz.seltevex.teetimebase.ws.TeeTimeRestClientProxy";

	// application identification code
	public static final String APP_CODE = "TEETIME2DEV";

	// region ------ golfcourses ------
	public List<CourseSimple> getCoursesSimpleByStateId(Integer stateId) throws IOException {

		// Delegates to the STATE branch of getCoursesSimpleById, so stateId goes to the per-state
		// course fetch.
		return getCoursesSimpleById(StateRegions.STATE, stateId);
	}

	/**
	 * Chooses the fetch by type: STATE and REGION each read the Courses array of their own reply,
	 * and any other StateRegions value leaves jsonData null, so the method returns null before
	 * building anything. Each row becomes a CourseSimple whose search name is derived from the
	 * display name by StringHelper.prepareForSearch. A missing or mistyped field in any row throws
	 * JSONException, which is logged and makes the whole call return null rather than a partial
	 * list.
	 */
	private List<CourseSimple> getCoursesSimpleById(StateRegions type, Integer id) throws IOException {
		try {
			JSONArray jsonData = null;
			switch (type) {
			case STATE:
				jsonData = getCoursesSimpleByStateIdJSON(id).getJSONArray("Courses");
				break;
			case REGION:
				jsonData = getCoursesSimpleByRegionIdJSON(id).getJSONArray("Courses");
				break;
				default:
				break;
			}
			JSONObject jsonRow;
			List<CourseSimple> list = new ArrayList<CourseSimple>();
			// Reached with null only through the default branch, because getJSONArray throws
			// rather than returning null.
			if (jsonData == null) {
				return null;
			}
			// loop : rows
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				CourseSimple cs = new CourseSimple();
				cs.setId(jsonRow.getInt("IdCourse"));
				cs.setName(jsonRow.getString("Name"));
				// The search name is computed from the name just set, so this line must follow
				// setName.
				cs.setNameForSearch(StringHelper.prepareForSearch(cs.getName()));
				cs.setRegionId(jsonRow.getInt("IdRegion"));
				cs.setStateId(jsonRow.getInt("IdCountry"));
				list.add(cs);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting courses:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the Countries array and nests each country's CountryRegions under its State, giving a
	 * two-level list. Every State is marked active-filtered on creation, whatever the reply says.
	 * One bad country or region row sends the whole call to null through the JSONException
	 * handler.
	 */
	public List<State> getStatesRegions() throws IOException {
		try {
			JSONArray jsonData = null;
			jsonData = getCountriesJSON(false).getJSONArray("Countries");
			JSONObject jsonRow;
			List<State> list = new ArrayList<State>();
			if (jsonData == null) {
				return null;
			}
			// loop : rows
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				State state = new State();
				state.setCode(jsonRow.getString("Code"));
				state.setName(jsonRow.getString("Name"));
				state.setIsActiveFiltered(true);
				Integer stateId = jsonRow.getInt("IdCountry");
				state.setId(stateId);
				// CountryRegions must be present as an array for every country; a missing key
				// throws and discards all countries read so far.
				JSONArray regionsArr = jsonRow.getJSONArray("CountryRegions");
				for (int j = 0; j < regionsArr.length(); j++) {
					JSONObject rowRegion = regionsArr.getJSONObject(j);
					Region r = new Region();
					r.setId(rowRegion.getInt("IdRegion"));
					r.setName(rowRegion.getString("Name"));
					r.setCode(rowRegion.getString("Code"));
					// Each region copies its parent's IdCountry, the same value set as the State's
					// id above.
					r.setStateId(stateId);
					state.addRegion(r);
				}
				list.add(state);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting regions:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps the Attachments array of one tournament to Attachment objects with file path, type name
	 * and name, the same mapping as the private getAttachment. Unlike that helper, the key must
	 * exist here: getJSONArray throws on a missing or JSON-null key, and the call then returns
	 * null.
	 */
	public List<cz.seltevex.teetime.cgf.model.tournament.Attachment> getTournamentAttachments(Integer tournamentId)
			throws IOException {
		try {
			JSONArray jsonData = null;
			jsonData = getTournamentAttachmentsJSON(tournamentId).getJSONArray("Attachments");
			JSONObject jsonRow;
			List<cz.seltevex.teetime.cgf.model.tournament.Attachment> list = new ArrayList<Attachment>();
			if (jsonData == null) {
				return null;
			}
			// loop : rows
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				cz.seltevex.teetime.cgf.model.tournament.Attachment attachment = new cz.seltevex.teetime.cgf.model.tournament.Attachment();
				attachment.setUrl(jsonRow.getString("FilePath"));
				attachment.setAttachmentType(jsonRow.getString("AttachmentTypeName"));
				attachment.setName(jsonRow.getString("Name"));
				list.add(attachment);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournaments:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	// endregion

	// region ------ tournaments -----------------
	/**
	 * load tournaments
	 */
	public List<Tournament> getTournaments(TournamentFilter setting, Context context) throws IOException {
		// Builds each row with mapBaseTurnament and then reads six more fields: Fees, OpenedReg,
		// IsRegistered and the three tournament-type flags. All of them are read with getString or
		// getBoolean, so a row missing any key aborts the whole list to null.
		try {
			JSONArray jsonData = null;
			// TournamentFilter and Context are only passed through to the fetch, which decides how
			// they shape the query.
			jsonData = getTournamentsJSON(setting, context).getJSONArray("Tournaments");
			JSONObject jsonRow;
			List<Tournament> list = new ArrayList<Tournament>();
			if (jsonData == null) {
				return null;
			}
			// loop : rows
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				Tournament t = mapBaseTurnament(jsonRow);
				t.setFees(jsonRow.getString("Fees"));
				t.setOpenedReg(jsonRow.getBoolean("OpenedReg"));
				t.setRegistered(jsonRow.getBoolean("IsRegistered"));
				t.setTeamMatchTournament(jsonRow.getBoolean("IsTeamMatchTournament"));
				t.setTeamTournament(jsonRow.getBoolean("IsTeamTournament"));
				t.setIsFederation(jsonRow.getBoolean("IsFederation"));
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournaments:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same mapping as getTournaments except that IsRegistered is not read, so the registered flag
	 * of these Tournament objects keeps whatever value a new Tournament starts with.
	 */
	public List<Tournament> getPlayedTournaments(int golferId) throws IOException {
		try {
			JSONArray jsonData = null;
			jsonData = getPlayedTournamentsJSON(golferId).getJSONArray("Tournaments");
			JSONObject jsonRow;
			List<Tournament> list = new ArrayList<Tournament>();
			if (jsonData == null) {
				return null;
			}
			// loop : rows
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				Tournament t = mapBaseTurnament(jsonRow);
				t.setFees(jsonRow.getString("Fees"));
				t.setOpenedReg(jsonRow.getBoolean("OpenedReg"));
				t.setTeamMatchTournament(jsonRow.getBoolean("IsTeamMatchTournament"));
				t.setTeamTournament(jsonRow.getBoolean("IsTeamTournament"));
				t.setIsFederation(jsonRow.getBoolean("IsFederation"));
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournaments:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the same six extra fields as getTournaments from a reply that takes no arguments. This
	 * no-argument overload returns Tournament rows, while the three-argument overload further down
	 * returns Registration rows.
	 */
	public List<Tournament> getTournamentRegistrations() throws IOException {
		try {
			JSONArray jsonData = null;
			jsonData = getTournamentRegistrationsJSON().getJSONArray("Tournaments");
			JSONObject jsonRow;
			List<Tournament> list = new ArrayList<Tournament>();
			if (jsonData == null) {
				return null;
			}
			// loop : rows
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				Tournament t = mapBaseTurnament(jsonRow);
				t.setFees(jsonRow.getString("Fees"));
				t.setOpenedReg(jsonRow.getBoolean("OpenedReg"));
				t.setRegistered(jsonRow.getBoolean("IsRegistered"));
				t.setTeamMatchTournament(jsonRow.getBoolean("IsTeamMatchTournament"));
				t.setTeamTournament(jsonRow.getBoolean("IsTeamTournament"));
				t.setIsFederation(jsonRow.getBoolean("IsFederation"));
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournaments:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads fewer flags than getTournaments: neither IsRegistered nor IsTeamTournament is taken
	 * from the row. Beyond the base fields, the reply for a match only has to carry Fees,
	 * OpenedReg, IsTeamMatchTournament and IsFederation.
	 */
	public List<Tournament> getMatchTournaments(long matchId) throws IOException {
		try {
			JSONArray jsonData = null;
			jsonData = getMatchTournamentsJSON(matchId).getJSONArray("Tournaments");
			JSONObject jsonRow;
			List<Tournament> list = new ArrayList<Tournament>();
			if (jsonData == null) {
				return null;
			}
			// loop : rows
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				Tournament t = mapBaseTurnament(jsonRow);
				t.setFees(jsonRow.getString("Fees"));
				t.setOpenedReg(jsonRow.getBoolean("OpenedReg"));
				t.setTeamMatchTournament(jsonRow.getBoolean("IsTeamMatchTournament"));
				t.setIsFederation(jsonRow.getBoolean("IsFederation"));
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournaments:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses a single tournament object rather than an array. The registered flag is read from the
	 * key Registered here, not IsRegistered as in the list methods, and no type flags are read.
	 */
	public Tournament getTournament(int golferId, int tournamentId) throws IOException {
		try {
			JSONObject jsonData = getTournamentJSON(golferId, tournamentId);
			Tournament t = mapBaseTurnament(jsonData);
			t.setFees(jsonData.getString("Fees"));
			t.setOpenedReg(jsonData.getBoolean("OpenedReg"));
			t.setRegistered(jsonData.getBoolean("Registered"));
			return t;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournaments:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shared base mapper for every Tournament built in this class: date, course name, id, name and
	 * round count. Date arrives as seconds since the epoch and is converted through
	 * linuxUTCToLocalTime. It throws JSONException on any missing key, leaving each caller to
	 * decide how to fail.
	 */
	private Tournament mapBaseTurnament(JSONObject jsonRow) throws JSONException {
		Tournament t = new Tournament();
		t.setDateTime(linuxUTCToLocalTime(jsonRow.getLong("Date")));
		t.setCourseName(jsonRow.getString("CourseName"));
		t.setId(jsonRow.getInt("IdTournament"));
		t.setName(jsonRow.getString("Name"));
		t.setNumRounds(jsonRow.getInt("NumRounds"));
		return t;
	}

	/**
	 * Turns the literal text null into a Java null, since Android's JSONObject.getString renders a
	 * JSON null as that text. Only the Organizer field goes through it.
	 */
	private String getString(String value) {
		if (value == null || value.equals("null")) {
			return null;
		} else {
			return value;
		}
	}

	/**
	 * Builds a TournamentDetail from the Tournament object of the reply in three layers: required
	 * top-level fields, three optional sub-objects, then two optional arrays. Top-level fields use
	 * get methods and so must exist, except IdMatch, IsTeamTournament and IsRegistered, which use
	 * opt methods and default to 0, false and false. A JSONException anywhere returns null, so one
	 * missing required field discards the whole detail.
	 */
	public TournamentDetail getTournamentDetail(Integer idTournament) throws IOException {
		try {
			JSONObject jsonData = null;
			jsonData = getTournamentDetailJSON(idTournament).getJSONObject("Tournament");
			// optJSONObject yields null for a missing or non-object section, and the null checks
			// below then skip that section's fields.
			JSONObject details = jsonData.optJSONObject("BasicInformation");
			JSONObject registration = jsonData.optJSONObject("Registration");
			JSONObject rules = jsonData.optJSONObject("RulesAndConditions");
			TournamentDetail detail = new TournamentDetail();

			detail.setDaysCount(jsonData.getInt("DaysCount"));
			detail.setPriorityText(jsonData.getString("PriorityText"));
			// DateTo and the two registration bounds are epoch seconds, converted to a local Date
			// like every other timestamp mapped through linuxUTCToLocalTime.
			detail.setDateTo(linuxUTCToLocalTime(jsonData.getLong("DateTo")));
			detail.setDescription(jsonData.getString("Description"));
			detail.setFormOfRegistration(jsonData.getString("FormOfRegistration"));
			detail.setOrganizer(getString(jsonData.getString("Organizer")));
			detail.setPrize(jsonData.getString("Prize"));
			detail.setRefundCost(jsonData.getString("RefundCost"));
			detail.setStartMethod(jsonData.getString("StartMethod"));
			detail.setWinConditions(jsonData.getString("WinConditions"));
			detail.setCattering(jsonData.getString("Catering"));
			detail.setConditions(jsonData.getString("Conditions"));
			detail.setFees(jsonData.getString("Fees"));
			detail.setOpenedReg(jsonData.getBoolean("OpenedReg"));
			detail.setRegistrationTo(linuxUTCToLocalTime(jsonData.getLong("DateRegistrationTo")));
			detail.setRegistrationFrom(linuxUTCToLocalTime(jsonData.getLong("DateRegistrationFrom")));
			detail.setIdMatch(jsonData.optInt("IdMatch"));
			detail.setTeamTournament(jsonData.optBoolean("IsTeamTournament", false));
			detail.setNote(jsonData.getString("ReservationNote"));
			detail.setRegistered(jsonData.optBoolean("IsRegistered", false));

			if (details != null) {
				detail.setBoard(details.optString("Board"));
				detail.setCoorganizer(details.optString("CoOrganizer"));
				detail.setCourse(details.optString("CourseName"));
				// Jury and MainJury use getString, so once BasicInformation is present these two
				// keys are required even though the other fields of the section are optional.
				detail.setJury(details.getString("Jury"));
				detail.setMainJury(details.getString("MainJury"));
				detail.setName(details.optString("Name"));
				detail.setShortName(details.optString("ShortName"));
				detail.setDirector(details.optString("TournamentDirector"));
			}
			if (registration != null) {
				detail.setMinimumRegistered(registration.optString("MinRegisteredCount"));
				detail.setCapacity(registration.optString("Capacity"));
			}
			if (rules != null) {
				// Rule flags default to true when their key is absent, unlike the top-level opt
				// booleans, which default to false.
				detail.setAllowMeasuring(rules.optBoolean("AllowMeasuringDevices", true));
				detail.setForbidVehicles(rules.optBoolean("ForbidLogisticDevices", true));
				detail.setPrizesAmateur(rules.optBoolean("PricesMatchAmateurStatus", true));
			}
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// leaves categories unset on the detail.
			if (!jsonData.isNull("Categories")) {
				JSONArray categories = jsonData.getJSONArray("Categories");
				List<CategoryDetail> detailCategories = new ArrayList<CategoryDetail>();

				JSONObject category;
				for (int i = 0; i < categories.length(); i++) {
					category = categories.getJSONObject(i);
					CategoryDetail detCat = new CategoryDetail();
					detCat.setCorrection(category.getBoolean("HcpCorrection"));
					detCat.setHcp(category.getBoolean("HcpUse"));
					detCat.setSystem(category.getString("PlayingSystemName"));
					detCat.setName(category.getString("Name"));
					detailCategories.add(detCat);
				}
				detail.setCategories(detailCategories);
			}
			// Each round tee entry carries its own list of tee details: sex, handicap range, age
			// range and tee name, all required.
			if (!jsonData.isNull("TournamentRoundTees")) {
				JSONArray tees = jsonData.getJSONArray("TournamentRoundTees");
				List<TeeRoundDetail> detailTees = new ArrayList<TeeRoundDetail>();
				JSONObject tee;
				for (int i = 0; i < tees.length(); i++) {
					tee = tees.getJSONObject(i);
					TeeRoundDetail detTee = new TeeRoundDetail();
					detTee.setIdRound(tee.getInt("IdTournamentRound"));
					detTee.setNumber(tee.getString("RoundNum"));
					detTee.setOnlineScoring(tee.getBoolean("IsOnlineScoring"));
					JSONArray teesDetails = tee.getJSONArray("TournTeeDetail");
					List<TeeDetail> teesDet = new ArrayList<TeeDetail>();
					JSONObject teeDet;
					for (int j = 0; j < teesDetails.length(); j++) {
						teeDet = teesDetails.getJSONObject(j);
						TeeDetail detTeeDet = new TeeDetail();
						detTeeDet.setSex(teeDet.getString("Sex"));
						detTeeDet.setHcpFrom(teeDet.getString("HcpFrom"));
						detTeeDet.setHcpTo(teeDet.getString("HcpTo"));
						detTeeDet.setAgeFrom(teeDet.getString("AgeFrom"));
						detTeeDet.setAgeTo(teeDet.getString("AgeTo"));
						detTeeDet.setName(teeDet.getString("Tee"));
						// StiproundName is set on the round, not on the tee detail, so each pass
						// overwrites it and the round keeps the last detail's value. With an empty
						// TournTeeDetail array it is never set.
						detTee.setStiproundName(teeDet.getString("StiproundName"));
						teesDet.add(detTeeDet);
					}
					detTee.setTees(teesDet);
					detailTees.add(detTee);
				}
				detail.setTees(detailTees);
			}
			return detail;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getTournamentDetail:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads team-by-match categories keyed by IdTeamMatchCategory. The mapping is identical to
	 * getTournamentTeamMatchCategories; only the fetch differs.
	 */
	public List<BaseCategory> getTournamentTeamByMatchCategories(Integer tournamentId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getTournamentCategoriesTeamByMatchJSON(tournamentId).getJSONArray("Categories");
			JSONObject jsonRow;
			List<BaseCategory> list = new ArrayList<BaseCategory>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				BaseCategory cat = new BaseCategory();
				cat.setId(jsonRow.getInt("IdTeamMatchCategory"));
				cat.setName(jsonRow.getString("Name"));
				list.add(cat);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament categories:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Team-match categories, mapped exactly as in getTournamentTeamByMatchCategories. The isTeam
	 * flag is not set here.
	 */
	public List<BaseCategory> getTournamentTeamMatchCategories(Integer tournamentId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getTournamentCategoriesTeamMatchJSON(tournamentId).getJSONArray("Categories");
			JSONObject jsonRow;
			List<BaseCategory> list = new ArrayList<BaseCategory>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				BaseCategory cat = new BaseCategory();
				cat.setId(jsonRow.getInt("IdTeamMatchCategory"));
				cat.setName(jsonRow.getString("Name"));
				list.add(cat);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament categories:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Team categories take IdTournamentCategory as their id and are the only BaseCategory rows
	 * this class marks with isTeam true.
	 */
	public List<BaseCategory> getTournamentTeamCategories(Integer tournamentId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getTournamentTeamCategoriesJSON(tournamentId).getJSONArray("Categories");
			JSONObject jsonRow;
			List<BaseCategory> list = new ArrayList<BaseCategory>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				BaseCategory cat = new BaseCategory();
				cat.setId(jsonRow.getInt("IdTournamentCategory"));
				cat.setName(jsonRow.getString("Name"));
				cat.setIsTeam(true);
				list.add(cat);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament categories:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Individual categories are built as the Category subtype through mapJsonToCategory, so
	 * callers get capacity and members-only data along with id and name.
	 */
	public List<BaseCategory> getTournamentCategories(Integer tournamentId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getTournamentCategoriesJSON(tournamentId).getJSONArray("Categories");

			JSONObject jsonRow;
			List<BaseCategory> list = new ArrayList<BaseCategory>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				Category cat = mapJsonToCategory(jsonRow);
				list.add(cat);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament categories:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Capacity, IdTournamentCategory, Name and MembersOnly are all required; a missing one throws
	 * to the caller's handler.
	 */
	private Category mapJsonToCategory(JSONObject jsonRow) throws JSONException {
		Category cat = new Category();
		cat.setCapacity(jsonRow.getInt("Capacity"));
		cat.setId(jsonRow.getInt("IdTournamentCategory"));
		cat.setName(jsonRow.getString("Name"));
		cat.setOnlyForMembers(jsonRow.getBoolean("MembersOnly"));
		return cat;
	}

	/**
	 * Checks a reply's ResultCode before extracting an array. SUCCESS, OK and an empty code pass;
	 * anything else throws WebServiceException carrying the reply's Message, with the boolean set
	 * only when the code is BLOCKED. For example, a code of ERROR throws with false and BLOCKED
	 * throws with true. After the check, a missing or JSON-null key yields null instead of an
	 * exception, so callers must handle null.
	 */
	private JSONArray getJsonArrayCheckBlocked(JSONObject jsonData, String data) throws JSONException, WebServiceException {
		String resultCode = jsonData.getString("ResultCode");
		if (!resultCode.equals("SUCCESS") && !resultCode.equals("OK") && !TextUtils.isEmpty(resultCode)) {
			throw new WebServiceException(jsonData.getString("Message"), resultCode.equals("BLOCKED"));
		}
		return jsonData.isNull(data) ? null : jsonData.getJSONArray(data);
	}

	/**
	 * Produces one flat list that mixes Result rows and Cut markers in display order. Golfer rows
	 * come first; when there are none, any Attachments of the reply are wrapped in a single Result
	 * so the list still has content. Each cut is then inserted after its matching result.
	 * WebServiceException from the ResultCode check propagates, while JSON errors return null.
	 */
	public List<IResultsItem> getTournamentResults(Integer idTournament) throws IOException, WebServiceException {
		try {
			JSONArray jsonGolfers = null;
			JSONArray jsonCuts = null;

			JSONObject jsonData = getTournamentResultsJSON(idTournament);
			// The ResultCode is checked here and again for Cuts. The second check sees the same
			// code, so any failure has already surfaced on this line.
			jsonGolfers = getJsonArrayCheckBlocked(jsonData, "Golfers");
			jsonCuts = getJsonArrayCheckBlocked(jsonData, "Cuts");
			JSONObject jsonRow;
			List<IResultsItem> list = new ArrayList<IResultsItem>();
			IResultsItem item;
			if (jsonGolfers != null && jsonGolfers.length() > 0) {
				for (int i = 0; i < jsonGolfers.length(); i++) {
					jsonRow = jsonGolfers.getJSONObject(i);
					item = new Result();
					((Result) item).setGolferName(jsonRow.getString("GolferName"));
					((Result) item).setHcpAfter(jsonRow.getString("HcpAfter"));
					((Result) item).setHcpBefore(jsonRow.getString("HcpBefore"));
					((Result) item).setGolferId(jsonRow.getInt("GolferId"));
					((Result) item).setOrderFrom(jsonRow.getInt("OrderFrom"));
					((Result) item).setOrderTo(jsonRow.getInt("OrderTo"));
					((Result) item).setOrderStr(jsonRow.getString("OrderStr"));
					((Result) item).setScore(jsonRow.getString("ScoreTotal"));
					// Score must hold at least four entries, since indices 0 to 3 are read. A
					// shorter array throws JSONException and the whole result list becomes null,
					// and entries beyond the fourth are ignored.
					JSONArray score = jsonRow.getJSONArray("Score");
					((Result) item).setScore1(score.getString(0));
					((Result) item).setScore2(score.getString(1));
					((Result) item).setScore3(score.getString(2));
					((Result) item).setScore4(score.getString(3));

					list.add(item);
				}
			} else {
				// Fallback for a reply without golfers: only attachments are shown, through one
				// otherwise empty Result. With no attachments either, the list is still empty when
				// cuts are applied.
				List<Attachment> attachment = getAttachment(jsonData);
				if (attachment != null && attachment.size() > 0) {
					item = new Result();
					((Result) item).setAttachments(attachment);
					list.add(item);
				}
			}
			// to results there will be added cuts in corect index
			if (jsonCuts != null && jsonCuts.length() > 0) {
				for (int i = 0; i < jsonCuts.length(); i++) {
					jsonRow = jsonCuts.getJSONObject(i);
					Cut cut = new Cut();
					cut.setIndexAfter(jsonRow.getInt("IndexAfter"));
					cut.setText(jsonRow.getString("Text"));
					// find result with orderTo and add item after
					Result r = null;
					// Searches from the end so that, among several results sharing the same
					// OrderTo (a tie), the cut lands after the last of them. Example: OrderTo
					// values 1, 3, 3, 4 with IndexAfter 3 match the element at position 2, and the
					// cut is inserted at position 3. Cut items already inserted are skipped by the
					// instanceof test.
					for (int j = list.size() - 1; j >= 0; j--) {
						item = list.get(j);
						if (item instanceof Result && ((Result) item).getOrderTo().intValue() == cut.getIndexAfter()) {
							r = (Result) item;
							break;
						}
					}
					// A cut whose IndexAfter matches no result is dropped without notice.
					if (r != null) {
						list.add(list.indexOf(r) + 1, cut);
					}
				}
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament results:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Team results require the ResultCode check to pass and a Teams array to be present. Score may
	 * have any length, and each entry is appended in order to the team's score list. TeamCode is
	 * required here, whereas the category variant reads it with optString.
	 */
	public List<TeamResults> getTournamentResultsTeam(Integer idTournament) throws IOException, WebServiceException {
		try {
			JSONArray jsonData = null;

			JSONObject jsonRes = getTournamentResultsTeamJSON(idTournament);
			jsonData = getJsonArrayCheckBlocked(jsonRes, "Teams");
			JSONObject jsonRow;
			List<TeamResults> list = new ArrayList<TeamResults>();
			TeamResults team;
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				team = new TeamResults();
				team.setOrderFrom(jsonRow.getInt("OrderFrom"));
				team.setOrderTo(jsonRow.getInt("OrderTo"));
				team.setOrderStr(jsonRow.getString("OrderStr"));
				team.setTeamId(jsonRow.getInt("TeamId"));
				team.setTeamName(jsonRow.getString("TeamName"));
				team.setTeamCode(jsonRow.getString("TeamCode"));
				team.setScoreTotal(jsonRow.getString("ScoreTotal"));
				JSONArray score = jsonRow.getJSONArray("Score");
				for (int j = 0; j < score.length(); j++) {
					team.getScore().add(score.getString(j));
				}
				list.add(team);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament team results:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same mapping as getTournamentResultsTeam over the team-category fetch; the only parsing
	 * difference is the optional TeamCode.
	 */
	public List<TeamResults> getTournamentResultsTeamCat(Integer idTournament) throws IOException, WebServiceException {
		try {
			JSONArray jsonData = null;

			JSONObject jsonRes = getTournamentResultsTeamCatJSON(idTournament);
			jsonData = getJsonArrayCheckBlocked(jsonRes, "Teams");
			JSONObject jsonRow;
			List<TeamResults> list = new ArrayList<TeamResults>();
			TeamResults team;
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				team = new TeamResults();
				team.setOrderFrom(jsonRow.getInt("OrderFrom"));
				team.setOrderTo(jsonRow.getInt("OrderTo"));
				team.setOrderStr(jsonRow.getString("OrderStr"));
				team.setTeamId(jsonRow.getInt("TeamId"));
				team.setTeamName(jsonRow.getString("TeamName"));
				// optString gives an empty string when TeamCode is missing, so team-category rows
				// do not fail on that key.
				team.setTeamCode(jsonRow.optString("TeamCode"));
				team.setScoreTotal(jsonRow.getString("ScoreTotal"));
				JSONArray score = jsonRow.getJSONArray("Score");
				for (int j = 0; j < score.length(); j++) {
					team.getScore().add(score.getString(j));
				}
				list.add(team);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament team results:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds one TeamMatchResult per golfer, each holding its non-zero round scores. No ResultCode
	 * check is made here, so a missing Golfers array throws JSONException and the call returns
	 * null.
	 */
	public TeamMatchResults getTournamentResultsTeamMatch(Integer idTournament, Long matchId) throws IOException {
		try {
			JSONObject jsonRes = getTournamentResultsTeamMatchJSON(idTournament, matchId);
			JSONArray jsonGolfers = jsonRes.getJSONArray("Golfers");
			JSONObject jsonGolfer;
			TeamMatchResults teamMatchResults = new TeamMatchResults();
			if (jsonGolfers == null) {
				return null;
			}
			for (int i = 0; i < jsonGolfers.length(); i++) {
				jsonGolfer = jsonGolfers.getJSONObject(i);
				TeamMatchResult teamMatchResult = new TeamMatchResult();
				teamMatchResult.setGolferId(jsonGolfer.getInt("GolferId"));
				teamMatchResult.setGolferName(jsonGolfer.getString("GolferName"));
				teamMatchResult.setHcp(jsonGolfer.getString("Hcp"));
				JSONArray scores = jsonGolfer.getJSONArray("Scores");

				for (int j = 0; j < scores.length(); j++) {
					JSONObject score = scores.getJSONObject(j);

					TeamMatchScore teamMatchScore = new TeamMatchScore();
					teamMatchScore.setCountered(score.getBoolean("Counted"));
					teamMatchScore.setScore(score.getInt("Score"));
					// The round number comes from the position in Scores and is assigned before
					// zero scores are filtered, so numbering keeps gaps: scores 72, 0, 70 give
					// rounds 1 and 3.
					teamMatchScore.setRound(j + 1);

					// A score of 0 is left out of the golfer's round list.
					if (teamMatchScore.getScore() != 0) {
						teamMatchResult.getRoundScores().add(teamMatchScore);
					}
				}

				teamMatchResults.getTeamMatchResult().add(teamMatchResult);
			}

			return teamMatchResults;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament results:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns every golfer of one team category with hole-by-hole data per round, stored in a
	 * SparseArray keyed by RoundNumber minus one. No ResultCode check is made, and any missing key
	 * throws so the method returns null.
	 */
	public ArrayList<GolferResult> getTournamentTeamResultsCat(Integer idTournament, int categoryId) throws IOException {

		try {
			JSONArray jsonData = null;

			jsonData = getTournamentTeamResultsCatJSON(idTournament, categoryId).getJSONArray("Golfers");

			JSONObject jsonRow;
			ArrayList<GolferResult> golferResults = new ArrayList<GolferResult>();
			GolferResult golferResult;
			for (int j = 0; j < jsonData.length(); j++) {
				jsonRow = jsonData.getJSONObject(j);

				golferResult = new GolferResult();

				golferResult.setHcpAfter(jsonRow.getString("HcpAfter"));
				golferResult.setHcpBefore(jsonRow.getString("HcpBefore"));
				golferResult.setGolferName(jsonRow.getString("GolferName"));

				JSONArray rows = jsonRow.getJSONArray("Rounds");
				if (rows == null) {
					return null;
				}

				SparseArray<RoundResults> roundResults = new SparseArray<RoundResults>();

				RoundResults roundResult;
				for (int i = 0; i < rows.length(); i++) {

					roundResult = new RoundResults();

					JSONObject row = rows.getJSONObject(i);
					roundResult.setGroupOfHoles(row.getInt("GroupOfHoles"));
					roundResult.setActualRound(row.getBoolean("ActualRound"));
					roundResult.setRoundId(row.getInt("RoundId"));
					roundResult.setRoundNumber(row.getInt("RoundNumber"));

					// UnfinishedReason is set only when present and non-null; otherwise the field
					// is left untouched.
					if (!row.isNull("UnfinishedReason")) {
						roundResult.setUnfinishedReason(row.getString("UnfinishedReason"));
					}

					JSONArray scores = row.getJSONArray("Scores");
					// Keys are zero-based: RoundNumber 1 is stored at key 0. Two rounds with the
					// same number overwrite each other, and the later one wins.
					Integer roundNumber = row.getInt("RoundNumber") - 1;
					for (int s = 0; s < scores.length(); s++) {
						JSONObject score = scores.getJSONObject(s);

						HoleResult holeResult = new HoleResult();
						holeResult.setBtto(score.getInt("Btto"));
						holeResult.setHoleIndex(score.getInt("HoleIndex"));
						holeResult.setPar(score.getInt("Par"));
						holeResult.setPlayingHcp(score.getInt("PlayingHcp"));
						// MyPar starts as the PlayingHcp value from the reply, not as Par.
						holeResult.setMyPar(holeResult.getPlayingHcp());
						holeResult.setResType(score.getString("ResType"));
						holeResult.setStableFord(score.getInt("Stableford"));

						roundResult.getHoleResults().add(holeResult);
					}

					roundResults.put(roundNumber, roundResult);
				}

				golferResult.setRoundResults(roundResults);

				golferResults.add(golferResult);
			}

			return golferResults;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting getTournamentRegistrations:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Registrations for a tournament, filtered by category and team. The reply must pass the
	 * ResultCode check. GolferId may be null in a row and is then left unset, while every other
	 * field is required.
	 */
	public List<Registration> getTournamentRegistrations(Integer idTournament, Integer idCategory, Integer idTeam) throws IOException,
			WebServiceException {
		try {
			JSONArray jsonData = null;

			jsonData = getJsonArrayCheckBlocked(getTournamentRegistrationsJSON(idTournament, idCategory, idTeam), "Registrations");
			JSONObject jsonRow;
			List<Registration> list = new ArrayList<Registration>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				Registration registration = new Registration();
				registration.setGolferName(jsonRow.getString("GolferName"));
				if (!jsonRow.isNull("GolferId")) {
					registration.setGolferId(jsonRow.getInt("GolferId"));
				}
				registration.setMemberNumber(jsonRow.getString("MemberNumber"));
				// DateTimeReg is epoch seconds turned into a Date directly, without
				// linuxUTCToLocalTime; for example, 60 becomes 60,000 ms.
				registration.setRegistrationTime(new Date(jsonRow.getLong("DateTimeReg") * 1000));
				registration.setClubName(jsonRow.getString("ClubName"));
				registration.setHcp(jsonRow.getString("Hcp"));
				// HcpNum is read as a double alongside the display text Hcp.
				registration.setHcpNum(jsonRow.getDouble("HcpNum"));
				list.add(registration);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting getTournamentRegistrations:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds one StartListData per round in order, filling gaps in RoundNumber with empty
	 * placeholder rounds so that the list position follows the round number. The ResultCode check
	 * runs first, and a missing Rounds array returns null.
	 */
	public List<StartListData> getTournamentStartList(Integer idTournament, Integer around) throws IOException, WebServiceException {
		try {
			JSONArray jsonData = null;

			jsonData = getJsonArrayCheckBlocked(getTournamentStartListJSON(idTournament, around), "Rounds");
			JSONObject jsonRow;
			List<StartListData> list = new ArrayList<StartListData>();
			if (jsonData == null) {
				return null;
			}
			// skip counts the placeholders already inserted, so i + 1 + skip is the round number
			// the next entry should have.
			int skip = 0;
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				StartListData startList = new StartListData();

				int roundNum = jsonRow.getInt("RoundNumber");
				// On a gap a placeholder is added and i is decremented so the same row is read
				// again. Trace for RoundNumber values 1 and 3: i=0 adds round 1; i=1 sees 3 > 2,
				// adds a placeholder numbered 1+1=2 with skip now 1, and repeats i=1; now 3 > 3 is
				// false, so round 3 is added, giving rounds 1, 2 and 3.
				if (roundNum > i + 1 + skip) {
					// Added before its fields are set; the list holds the same object, so the
					// setters that follow still apply.
					list.add(startList);
					skip++;
					startList.setRoundNumber(i + skip);
					startList.setActualRound(false);
					i--;
				} else {
					startList.setRoundNumber(roundNum);

					startList.setActualRound(jsonRow.getBoolean("ActualRound"));

					if (!jsonRow.isNull("Flights")) {
						JSONArray flights = jsonRow.getJSONArray("Flights");

						for (int j = 0; j < flights.length(); j++) {
							JSONObject flightJson = flights.getJSONObject(j);

							StartListFlight startListFlight = new StartListFlight();
							startListFlight.setFlightNumber(flightJson.getInt("FlightNumber"));
							startListFlight.setStartHole(flightJson.getInt("StartHole"));
							startListFlight.setStartTime(linuxUTCToLocalTime(flightJson.getLong("StartTime")));
							startListFlight.setGolfer1(flightJson.getString("Golfer1"));
							startListFlight.setGolfer2(flightJson.getString("Golfer2"));
							startListFlight.setGolfer3(flightJson.getString("Golfer3"));
							startListFlight.setGolfer4(flightJson.getString("Golfer4"));

							startList.addStartListFlight(startListFlight);
						}
					}

					// Attachments may be null when the round has none.
					startList.setAttachments(getAttachment(jsonRow));

					list.add(startList);
				}

			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting getTournamentRegistrations:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shared attachment mapper for a reply or round object. It returns null, not an empty list,
	 * when Attachments is missing or JSON null, and an empty list when it is an empty array.
	 */
	private List<Attachment> getAttachment(JSONObject jsonData) throws JSONException {
		if (!jsonData.isNull("Attachments")) {
			JSONArray attachments = jsonData.getJSONArray("Attachments");
			JSONObject jsonAttachment;
			List<Attachment> list = new ArrayList<Attachment>();
			for (int j = 0; j < attachments.length(); j++) {
				jsonAttachment = attachments.getJSONObject(j);
				Attachment attachment = new Attachment();
				attachment.setUrl(jsonAttachment.getString("FilePath"));
				attachment.setAttachmentType(jsonAttachment.getString("AttachmentTypeName"));
				attachment.setName(jsonAttachment.getString("Name"));
				list.add(attachment);
			}
			return list;
		}
		return null;
	}

	/**
	 * Per-round hole results of one golfer, plus handicap before and after, date and course. The
	 * ResultCode is checked first, and a null Rounds array returns null before any other field is
	 * read. Rounds are keyed by RoundNumber minus one and holes are mapped as in
	 * getTournamentTeamResultsCat.
	 */
	public GolferResult getTournamentGolferResult(Integer idTournament, Integer idGolfer, Boolean isTournament) throws IOException,
			WebServiceException {
		// Created before the try, but on a JSON error the method returns null rather than this
		// partly filled object.
		GolferResult golferResult = new GolferResult();
		try {
			JSONArray jsonData = null;

			JSONObject jsonRes = getTournamentGolferResultJSON(idTournament, idGolfer, isTournament);
			jsonData = getJsonArrayCheckBlocked(jsonRes, "Rounds");

			JSONObject jsonRow;

			if (jsonData == null) {
				return null;
			}

			golferResult.setHcpAfter(jsonRes.getString("HcpAfter"));
			golferResult.setHcpBefore(jsonRes.getString("HcpBefore"));

			golferResult.setDate(linuxUTCToLocalTime(jsonRes.getLong("Date")));
			golferResult.setCourse(jsonRes.getString("CourseName"));

			SparseArray<RoundResults> roundResults = new SparseArray<RoundResults>();

			RoundResults roundResult;
			for (int i = 0; i < jsonData.length(); i++) {
				roundResult = new RoundResults();
				jsonRow = jsonData.getJSONObject(i);
				roundResult.setGroupOfHoles(jsonRow.getInt("GroupOfHoles"));
				roundResult.setActualRound(jsonRow.getBoolean("ActualRound"));
				roundResult.setRoundId(jsonRow.getInt("RoundId"));
				roundResult.setRoundNumber(jsonRow.getInt("RoundNumber"));
				if (!jsonRow.isNull("UnfinishedReason")) {
					roundResult.setUnfinishedReason(jsonRow.getString("UnfinishedReason"));
				}
				JSONArray scores = jsonRow.getJSONArray("Scores");
				Integer roundNumber = jsonRow.getInt("RoundNumber") - 1;
				for (int s = 0; s < scores.length(); s++) {
					JSONObject score = scores.getJSONObject(s);
					HoleResult holeResult = new HoleResult();
					holeResult.setBtto(score.getInt("Btto"));
					holeResult.setHoleIndex(score.getInt("HoleIndex"));
					holeResult.setPar(score.getInt("Par"));
					holeResult.setPlayingHcp(score.getInt("PlayingHcp"));
					holeResult.setMyPar(holeResult.getPlayingHcp());
					holeResult.setResType(score.getString("ResType"));
					holeResult.setStableFord(score.getInt("Stableford"));
					roundResult.getHoleResults().add(holeResult);
				}
				roundResults.put(roundNumber, roundResult);

			}
			golferResult.setRoundResults(roundResults);

			return golferResult;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting getTournamentRegistrations:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	// endregion

	public List<GolferSearch> getGolfers(String searchText) throws IOException {

		// Golfer search by free text. Each row gives name, club, id, handicap text and member
		// number, and any missing key turns the whole search result into null.
		try {
			JSONArray jsonData = null;

			jsonData = getGolfersJSON(searchText).getJSONArray("Golfers");
			JSONObject jsonRow;
			List<GolferSearch> list = new ArrayList<GolferSearch>();
			GolferSearch golfer;
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				golfer = new GolferSearch();
				golfer.setGolferName(jsonRow.getString("GolferName"));
				golfer.setClubName(jsonRow.getString("ClubName"));
				golfer.setGolferId(jsonRow.getInt("IdGolfer"));
				golfer.setHcp(jsonRow.getString("Hcp"));
				golfer.setMemberNumber(jsonRow.getString("MemberNumber"));
				list.add(golfer);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament personal registrations:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Registers a golfer and returns the UnregisterCode as decimal text. Only ResultCode SUCCESS
	 * passes here, which is stricter than getJsonArrayCheckBlocked with its acceptance of OK and
	 * empty codes. Any other code throws WebServiceException with the reply's Message, and a JSON
	 * error returns an empty string, not null.
	 */
	public String getTournamentGolferRegister(Integer idTournament, int idGolfer) throws IOException, WebServiceException {
		try {
			JSONObject jsonData = getTournamentGolferRegisterJSON(idTournament, idGolfer);

			String resultCode = jsonData.getString("ResultCode");
			if (!resultCode.equals("SUCCESS")) {
				throw new WebServiceException(jsonData.getString("Message"));
			}
			return String.valueOf(jsonData.getLong("UnregisterCode"));
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during registrationg to turnament:" + e.getMessage());
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Unregisters a golfer: it returns true on SUCCESS, throws WebServiceException on any other
	 * code, and returns null on a JSON error, so callers must handle three outcomes.
	 */
	public Boolean getTournamentGolferUnregisterId(Integer idTournament, Integer idGolfer) throws IOException, WebServiceException {
		try {
			JSONObject jsonData = getTournamentGolferUnregisterJSON(idTournament, idGolfer);

			String resultCode = jsonData.getString("ResultCode");
			if (!resultCode.equals("SUCCESS")) {
				throw new WebServiceException(jsonData.getString("Message"));
			}
			return true;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during unRegistring to turnament:" + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Catches every exception from the fetch or the parse and answers false, so false covers both
	 * a golfer who is not registered and a failed request.
	 */
	public boolean isRegistred(Integer tournamentId, Integer golferId) {
		try {
			JSONObject jsonData = isRegistredJSON(tournamentId, golferId);
			return jsonData.getBoolean("IsRegistered");
		} catch (Exception e) {
			Log.e(TAG, "JSONException during isRegistred in turnament:" + e.getMessage());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The fetch here returns the array itself rather than an object holding it. Each row gets only
	 * the base fields, and every tournament is marked open and registered without reading those
	 * flags from the reply.
	 */
	public List<Tournament> getTournamentPersonalRegistrations(Integer idGolfer) throws IOException {

		try {
			JSONArray jsonData = null;

			jsonData = getTournamentPersonalRegistrationJSON(idGolfer);
			JSONObject jsonRow;
			List<Tournament> list = new ArrayList<Tournament>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				Tournament t = mapBaseTurnament(jsonRow);
				t.setOpenedReg(true);
				t.setRegistered(true);
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting tournament personal registrations:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Groups a golfer's played games for one season by GameType into a map with the keys O, N, R
	 * and ALL. Every game goes into ALL, and a game whose type is none of the three appears only
	 * there. All four keys are present in any non-null result, even when a list is empty.
	 */
	public HashMap<String, List<PlayedGame>> getTournamentPlayedGames(Integer idGolfer, Integer golfSeason) throws IOException {

		try {
			JSONArray jsonData = null;

			jsonData = getTournamentPlayedGamesJSON(idGolfer, golfSeason);
			JSONObject jsonRow;

			List<PlayedGame> listO = new ArrayList<PlayedGame>();
			List<PlayedGame> listR = new ArrayList<PlayedGame>();
			List<PlayedGame> listN = new ArrayList<PlayedGame>();
			List<PlayedGame> listA = new ArrayList<PlayedGame>();

			HashMap<String, List<PlayedGame>> map = new HashMap<String, List<PlayedGame>>();

			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				PlayedGame pg = new PlayedGame();
				pg.setBttoScore(jsonRow.getString("BttoScore"));
				pg.setStablefordScore(jsonRow.getInt("StablefordScore"));
				pg.setCourseName(jsonRow.getString("CourseName"));
				pg.setDateTime(linuxUTCToLocalTime(jsonRow.getLong("Date")));
				pg.setGameType(jsonRow.getString("GameType"));
				pg.setHcpAfter(jsonRow.getString("HcpAfter"));
				pg.setHcpBefore(jsonRow.getString("HcpBefore"));
				pg.setId(jsonRow.getInt("IdTournament"));
				pg.setName(jsonRow.getString("Name"));
				pg.setRound(jsonRow.getInt("RoundIndex"));
				pg.setRoundName(jsonRow.getString("StipRoundName"));

				// NumRounds is the only optional field: when it is missing or not an int, 4 is
				// used instead.
				try {
					pg.setNumRounds(jsonRow.getInt("NumRounds"));
				} catch (JSONException e) {
					pg.setNumRounds(4);
				}

				if (pg.getGameType().equals("O")) {
					listO.add(pg);
				} else if (pg.getGameType().equals("N")) {
					listN.add(pg);

				} else if (pg.getGameType().equals("R")) {
					listR.add(pg);
				}

				listA.add(pg);
			}
			map.put("O", listO);
			map.put("N", listN);
			map.put("R", listR);
			map.put("ALL", listA);

			return map;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getTournamentPersonalRegistrations:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Matches of a golfer, each with id, name and status. The mapping is the same as
	 * getMatchesTeam; only the fetch differs.
	 */
	public List<Match> getMatches(Long golferId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getMatchesJSON(golferId).getJSONArray("Matches");
			JSONObject jsonRow;
			Match match;
			List<Match> list = new ArrayList<Match>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				match = new Match();
				match.setId(jsonRow.getLong("IdMatch"));
				match.setName(jsonRow.getString("Name"));
				match.setStatus(jsonRow.getString("Status"));
				list.add(match);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting matches:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Team matches, parsed exactly like getMatches.
	 */
	public List<Match> getMatchesTeam(Long golferId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getMatchesTeamJSON(golferId).getJSONArray("Matches");
			JSONObject jsonRow;
			Match match;
			List<Match> list = new ArrayList<Match>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				match = new Match();
				match.setId(jsonRow.getLong("IdMatch"));
				match.setName(jsonRow.getString("Name"));
				match.setStatus(jsonRow.getString("Status"));
				list.add(match);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting matches:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	public List<BaseCategory> getMatchCategories(Long matchId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getMatchCategoriesJSON(matchId).getJSONArray("Categories");
			JSONObject jsonRow;
			List<BaseCategory> list = new ArrayList<BaseCategory>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				BaseCategory cat = new BaseCategory();
				// IdMatchCategory is read as a long and narrowed to int, so values beyond the int
				// range keep only their low 32 bits.
				cat.setId((int)jsonRow.getLong("IdMatchCategory"));
				cat.setName(jsonRow.getString("Name"));
				list.add(cat);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting match categories:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Rankings of one match category. Every field in a row is required, including the int
	 * AgeCategory.
	 */
	public List<MatchCategoryRanking> getMatchCategoryRankings(Long categoryId) throws IOException {
		try {
			JSONArray jsonData = null;

			jsonData = getMatchCategoryRankingsJSON(categoryId).getJSONArray("MatchCategoryRanking");
			JSONObject jsonRow;
			MatchCategoryRanking matchCategoryRanking;
			List<MatchCategoryRanking> list = new ArrayList<MatchCategoryRanking>();
			if (jsonData == null) {
				return null;
			}
			for (int i = 0; i < jsonData.length(); i++) {
				jsonRow = jsonData.getJSONObject(i);
				matchCategoryRanking = new MatchCategoryRanking();
				matchCategoryRanking.setId(jsonRow.getLong("IdRanking"));
				matchCategoryRanking.setOrderStr(jsonRow.getString("OrderStr"));
				matchCategoryRanking.setGolferFullName(jsonRow.getString("GolferFullName"));
				matchCategoryRanking.setClubCode(jsonRow.getString("ClubCode"));
				matchCategoryRanking.setHcp(jsonRow.getString("Hcp"));
				matchCategoryRanking.setAgeCategory(jsonRow.getInt("AgeCategory"));
				matchCategoryRanking.setResult(jsonRow.getString("Result"));
				matchCategoryRanking.setScores(jsonRow.getString("Scores"));
				list.add(matchCategoryRanking);
			}
			return list;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting match category rankings:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Detail of one ranking: golfer header fields plus one RankingResult per entry of the
	 * RankingResult array. TournamentDate is stored as the raw long from the reply, not converted
	 * through linuxUTCToLocalTime like the other dates in this class.
	 */
	public MatchRankingDetail getMatchRankingDetail(Long rankingId) throws IOException {
		try {
			JSONObject jsonData = null;

			jsonData = getMatchRankingDetailJSON(rankingId);

			if (jsonData == null) {
				return null;
			}
			MatchRankingDetail matchRankingDetail = new MatchRankingDetail();
			matchRankingDetail.setGolferFullName(jsonData.getString("GolferFullName"));
			matchRankingDetail.setClub(jsonData.getString("Club"));
			matchRankingDetail.setMemberNumber(jsonData.getString("MemberNumber"));
			matchRankingDetail.setHcp(jsonData.getString("Hcp"));
			matchRankingDetail.setRankingType(jsonData.getString("RankingType"));

			JSONArray matchRankingResults = jsonData.getJSONArray("RankingResult");
			ArrayList<RankingResult> rankingResults = new ArrayList<RankingResult>();
			for (int i = 0; i < matchRankingResults.length(); i++) {
				JSONObject jsonRow = matchRankingResults.getJSONObject(i);
				RankingResult rankingResult = new RankingResult();
				rankingResult.setIdTournament(jsonRow.getLong("IdTournament"));
				rankingResult.setTournamentName(jsonRow.getString("TournamentName"));
				rankingResult.setTournamentDate(jsonRow.getLong("TournamentDate"));
				rankingResult.setRound(jsonRow.getString("Round"));
				rankingResult.setResult(jsonRow.getString("Result"));
				rankingResult.setOrder(jsonRow.getString("Order"));
				rankingResult.setPoints(jsonRow.getString("Points"));
				rankingResult.setUsedInMatch(jsonRow.getString("UsedInMatch"));

				rankingResults.add(rankingResult);
			}
			matchRankingDetail.setMatchRankingResults(rankingResults);

			return matchRankingDetail;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException during getting match ranking detail:" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	// endregion

	// region ------ static method -------------

	private Date linuxUTCToLocalTime(Long loc) {
		// Replies carry epoch seconds, and multiplying by 1000 gives milliseconds for DateHelper;
		// for example, 90 becomes 90,000.
		return DateHelper.UTCOtoLocalTime(loc * 1000);
	}

	/**
	 * Loads the menu catalogue for a code, passing the primary identity's golfer id, or null when
	 * no identity is set. A null reply returns null, an exception before parsing finishes returns
	 * the empty list created up front, and success returns the parsed items.
	 */
	public List<MenuItem> getCatalogue(String code) {
		List<MenuItem> list = new ArrayList<MenuItem>();
		try {
			Identity id = UserManager.getInstance().getPrimaryIdentity();
			JSONObject jsonData = getCatalogueJson(code, id == null ? null : Integer.valueOf(id.getIdGolfer()));
			if (jsonData == null) {
				return null;
			}
			list = parseMenuCatalogue(jsonData);
			// The raw reply is stored in SettingManager only after parsing succeeds, so a reply
			// that fails to parse is never saved.
			SettingManager.getInstance().setHomePageJson(jsonData.toString());
		} catch (Exception e) {
			Log.e(TAG, "JSONException during getting catalofue:" + e.getMessage());
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Static and free of instance state, so it maps any JSON object that holds a MenuCatalogues
	 * array. Path starts out equal to the item's name. Every key read is required, and a missing
	 * one throws to the caller.
	 */
	public static List<MenuItem> parseMenuCatalogue(JSONObject jsonData) throws JSONException {
		List<MenuItem> list = new ArrayList<MenuItem>();
		JSONArray jsonArray = jsonData.getJSONArray("MenuCatalogues");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonRow = jsonArray.getJSONObject(i);
			MenuItem item = new MenuItem();
			item.setName(jsonRow.getString("Name"));
			item.setType(jsonRow.getString("Type"));
			item.setBackgroundColor(jsonRow.getString("BackgroundColor"));
			item.setTextColor(jsonRow.getString("TextColor"));
			item.setItemId(jsonRow.getInt("IdMenuCatalogue"));
			item.setUrl(jsonRow.getString("Url"));
			item.setOrder(jsonRow.getString("OrderNum"));
			item.setCountSubItems(jsonRow.getInt("CntSub"));
			item.setCountMatches(jsonRow.getInt("CntMatch"));
			item.setCountTeams(jsonRow.getInt("CntTeamMatch"));
			item.setCountTournaments(jsonRow.getInt("CntTournament"));
			item.setShowOnHp(jsonRow.getBoolean("ShowMain"));
			item.setShowOnSettings(jsonRow.getBoolean("ShowSetting"));
			item.setPath(item.getName());
			item.setTournamentId(jsonRow.getInt("IdTournament"));
			item.setTournamentRoundId(jsonRow.getInt("IdTournamentRound"));
			// Inserting at index i is an append here, because i always equals the list's current
			// size.
			list.add(i, item);
		}
		return list;
	}

	/**
	 * Content assets under a parent code and a menu code. Every exception is caught, so a fetch
	 * error, a JSON error and a null reply all end in a null return.
	 */
	public List<ContentAsset> getMenuAssets(String parentCode, String menuCode) {
		try {
			JSONObject jsonData = null;

			jsonData = getMenuAssetsJson(parentCode, menuCode);
			JSONArray jsonArray = jsonData.getJSONArray("MenuCatalogueAssos");
			JSONObject jsonRow;
			ContentAsset ca;
			List<ContentAsset> list = new ArrayList<ContentAsset>();

			for (int i = 0; i < jsonArray.length(); i++) {
				jsonRow = jsonArray.getJSONObject(i);

				ca = new ContentAsset();
				ca.setName(jsonRow.getString("Name"));
				ca.setType(jsonRow.getString("Type"));
				ca.setItemId(jsonRow.getInt("Id0"));
				ca.setCourseName(jsonRow.getString("CourseName"));
				ca.setCountSub(jsonRow.getInt("CntSub"));
				// DateFrom is epoch seconds, converted like the tournament dates.
				ca.setDate(linuxUTCToLocalTime(jsonRow.getLong("DateFrom")));
				list.add(i, ca);
			}

			return list;
		} catch (Exception e1) {

			Log.e(TAG, "JSONException during getting catalofue:" + e1.getMessage());
			e1.printStackTrace();
		}

		return null;
	}

}
