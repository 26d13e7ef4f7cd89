/*
 * Builds request URLs for the web service at AppController.WS_BASE_URL from fixed string templates
 * and passes each one to the getJsonObject or getJsonArray helpers inherited from RestClient,
 * returning whatever JSONObject or JSONArray they produce. Each protected method fills its
 * template's brace tokens with String.replace and sometimes appends optional query parameters by
 * concatenation. Most of the methods log the finished URL under TAG first. Several methods read
 * the golfer id from the primary identity held by the UserManager singleton. Date filters go
 * through DateHelper before they are sent.
 */
package cz.seltevex.teetime.cgf.ws;

import android.content.Context;
import android.util.Log;

import cz.seltevex.teetime.cgf.AppController;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.TournamentFilter;
import cz.seltevex.teetime.cgf.util.DateHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, only static final templates, so one instance can build any of these
 * requests without setup calls; subclasses reach the requests through the protected methods.
 */
public class TeeTimeRestClient extends RestClient{

    /**
     * Tag used for every Log.d call that prints a finished URL.
     */
    private static final String TAG = " ws.RestClient";

    /**
     * Public so other code can read the service root; every template below is concatenated onto it
     * once, when the class is initialised.
     */
    public static final String BASE_URL = AppController.WS_BASE_URL;
    /**
     * Tokens in braces are filled by String.replace, which matches exactly and case-sensitively,
     * so a token renamed here but not in its method (note {IdRegion} with a capital I) would stay
     * in the URL as literal text. This template uses mode=ALL; GET_TOURNAMENT_REGS calls the same
     * endpoint with mode=MYREGS.
     */
    private static final String GET_TOURNAMENTS = BASE_URL + "/GetTournaments?golferId={golferId}&dateFrom={dateFrom}&dateTo={dateTo}&idCourse={idCourse}&IdRegion={IdRegion}&idCountry={idCountry}&mode=ALL";
    private static final String GET_TOURNAMENT_REGS = BASE_URL + "/GetTournaments?golferId={golferId}&dateTo={dateTo}&mode=MYREGS";
    private static final String GET_PLAYED_TOURNAMENTS = BASE_URL + "/GetPlayedTournaments?golferId={golferId}&year={year}";
    private static final String GET_TOURNAMENT = BASE_URL + "/GetTournament?idTournament={idTournament}&idGolfer={idGolfer}";
    private static final String GET_TOURNAMENT_DETAIL = BASE_URL + "/GetTournamentDetail/{tournamentId}?golferId={golferId}";
    private static final String GET_TOURNAMENT_CATEGORIES = BASE_URL + "/GetTournamentCategories/{tournamentId}";
    private static final String GET_TOURNAMENT_CATEGORIES_TEAM_MATCH = BASE_URL + "/GetTeamMatchCategories/{tournamentId}";
    private static final String GET_TOURNAMENT_CATEGORIES_TEAM_BY_MATCH = BASE_URL + "/GetTeamMatchCategoriesByMatch/{tournamentId}";
    private static final String GET_TOURNAMENT_TEAM_CATEGORIES = BASE_URL + "/GetTournamentTeamCategories/{tournamentId}";
    private static final String GET_TOURNAMENT_RESULTS = BASE_URL + "/GetTournamentCategoryResults/{categoryId}";
    private static final String GET_TOURNAMENT_RESULTS_TEAM_CAT = BASE_URL + "/GetTournamentTeamCategoryResults/{categoryId}";
    private static final String GET_TOURNAMENT_RESULTS_TEAM = BASE_URL + "/GetTeamMatchCategoryResults/{categoryId}";
    private static final String GET_TOURNAMENT_RESULTS_TEAM_MATCH = BASE_URL + "/GetTeamResults/{categoryId}?idTeam={teamId}";
    private static final String GET_TOURNAMENT_TEAM_RESULTS_CAT = BASE_URL + "/GetTournamentTeamResults/{categoryId}?idTeam={teamId}";
    private static final String GET_TOURNAMENT_REGISTRATIONS = BASE_URL + "/GetTournamentRegistrations/{tournamentId}?idTournCat={categoryId}";
    private static final String GET_TOURNAMENT_START_LIST = BASE_URL + "/GetStartList/{tournamentId}?idTournCat={categoryId}";
    private static final String GET_TOURNAMENT_GOLFER_RESULT = BASE_URL + "/GetGolferResults/{tournamentId}?idGolfer={idGolfer}&IsGolferFederationId={isGolferFederationId}";
    private static final String GET_TOURNAMENT_GOLFER_REGISTER = BASE_URL + "/TournamentRegisterGolferId?idTournament={tournamentId}&idGolfer={idGolfer}";
    /**
     * Uses {golferId} rather than the {idGolfer} token of its neighbours;
     * getTournamentGolferUnregisterJSON replaces exactly this name.
     */
    private static final String GET_TOURNAMENT_GOLFER_UNREGISTER_ID = BASE_URL + "/TournamentUnregisterGolfer?idTournament={tournamentId}&idGolfer={golferId}";
    private static final String GET_TOURNAMENT_IS_REGISTRED = BASE_URL + "/IsRegisteredInTournament?idTournament={tournamentId}&idGolfer={idGolfer}";
    private static final String GET_TOURNAMENT_PERSONAL_REGISTARATION = BASE_URL + "/GetTournamentPersonalRegistrations/{idGolfer}";
    private static final String GET_TOURNAMENT_PLAYED_GAMES = BASE_URL + "/GetPlayedGames?idGolfer={idGolfer}&year={year}";
    private static final String GET_STIP_ROUND_PARAMS = BASE_URL + "/GetStipRoundParams/{courseId}";
    private static final String GET_GOLFERS = BASE_URL + "/FindGolfer?searchString={searchString}";
    private static final String GET_MATCH_TOURNAMENTS = BASE_URL + "/GetMatchTournaments/{matchId}";
    private static final String GET_TOURNAMENT_ATTACHMENTS = BASE_URL + "/GetTournamentAttachments/{tournamentId}";
    private static final String GET_MATCHES = BASE_URL + "/GetMatches/{idParentMatch}";
    private static final String GET_MATCHES_TEAM = BASE_URL + "/GetTeamMatches/{idParentMatch}";

    private static final String GET_MATCH_CATEGORIES = BASE_URL + "/GetMatchCategories/{matchID}";
    private static final String GET_MATCH_CATEGORY_RANKING = BASE_URL + "/GetMatchCategoryRanking/{idMatchCategory}";
    private static final String GET_MATCH_RANKING_DETAIL = BASE_URL + "/GetMatchRankingDetail/{idRanking}";

	private static final String GET_COUNTRIES = BASE_URL + "/GetCountries?excludeRegions={excludeRegions}";
    private static final String GET_REGIONS = BASE_URL + "/GetRegions?idCountry={countryId}";
    /**
     * Has no token and no query string; the two course methods append ?idCountry= or ?idRegion=
     * themselves.
     */
    private static final String GET_COURSES = BASE_URL + "/GetCourses";

	private static final String MENU_CATALOGUES_URL = BASE_URL + "/GetMenuCatalogues/{id}";
	/**
	 * Both {id} and {type} are filled by getMenuAssetsJson, in that order.
	 */
	private static final String CATALOGUE_ASSETS_URL = BASE_URL + "/GetMenuCatalogueAssos?idMenuCatalogue={id}&assoType={type}";




    /**
     * The primitive id is inserted directly, e.g. 12 gives .../GetMatchTournaments/12.
     */
    protected JSONObject getMatchTournamentsJSON(long matchId) throws JSONException, IOException {

        String url= GET_MATCH_TOURNAMENTS
                .replace("{matchId}", String.valueOf(matchId));
        Log.d(TAG, url);
        return getJsonObject(url);

    }

    /**
     * A null parent id is sent as 0, giving .../GetMatches/0; any other value, including 0 itself,
     * is sent as its decimal text.
     */
    protected JSONObject getMatchesJSON(Long parentMatchId) throws JSONException, IOException {

        String idParentMatch ="0";
        if(parentMatchId !=null){
            idParentMatch=String.valueOf(parentMatchId);
        }
        String url= GET_MATCHES
                .replace("{idParentMatch}", idParentMatch);
        Log.d(TAG, url);
        return getJsonObject(url);


    }

    /**
     * Same null-to-0 rule as getMatchesJSON, against the GetTeamMatches endpoint instead.
     */
    protected JSONObject getMatchesTeamJSON(Long parentMatchId) throws JSONException, IOException {

        String idParentMatch ="0";
        if(parentMatchId !=null){
            idParentMatch=String.valueOf(parentMatchId);
        }
        String url= GET_MATCHES_TEAM
                .replace("{idParentMatch}", idParentMatch);
        Log.d(TAG, url);
        return getJsonObject(url);


    }

    /**
     * Unlike the match lists, both null and 0 become an empty string here, so the path ends at
     * GetMatchCategories/ with no id segment; 5 gives .../GetMatchCategories/5.
     */
    protected JSONObject getMatchCategoriesJSON(Long matchId) throws JSONException, IOException {

        String idMatch ="";
        if(matchId !=null && matchId!=0){
            idMatch=String.valueOf(matchId);
        }
        String url= GET_MATCH_CATEGORIES
                .replace("{matchID}", idMatch);
        Log.d(TAG, url);
        return getJsonObject(url);


    }

    /**
     * Same null-or-0-to-empty rule as getMatchCategoriesJSON, applied to the category ranking
     * path.
     */
    protected JSONObject getMatchCategoryRankingsJSON(Long matchCategoryId) throws JSONException, IOException {

        String idMatchCategory ="";
        if(matchCategoryId !=null && matchCategoryId!=0){
            idMatchCategory=String.valueOf(matchCategoryId);
        }
        String url= GET_MATCH_CATEGORY_RANKING
                .replace("{idMatchCategory}", idMatchCategory);
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * Same null-or-0-to-empty rule again, for the ranking detail path.
     */
    protected JSONObject getMatchRankingDetailJSON(Long rankingId) throws JSONException, IOException {

        String idRanking ="";
        if(rankingId !=null && rankingId!=0){
            idRanking=String.valueOf(rankingId);
        }
        String url= GET_MATCH_RANKING_DETAIL
                .replace("{idRanking}", idRanking);
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * Reads all five filter values before building the URL; the course, region and country ids
     * need the Android Context. The golfer id comes from UserManager's primary identity, so
     * getPrimaryIdentity must return an object or the getIdGolfer call throws
     * NullPointerException.
     */
    protected JSONObject getTournamentsJSON(TournamentFilter tournamentFilter, Context context) throws JSONException, IOException {
        // Both bounds pass through fromLocalTimeToUnixUTC, so the server gets the decimal text of
        // DateHelper.LocalTimeToUTC rather than a formatted date.
        String dateFrom= fromLocalTimeToUnixUTC(tournamentFilter.getDateFrom());
        String dateTo=fromLocalTimeToUnixUTC(tournamentFilter.getDateTo());
        String courseId =String.valueOf(tournamentFilter.getCourseId(context));
        String regionId =String.valueOf(tournamentFilter.getRegionId(context));
        // The filter's state id is what fills the idCountry parameter.
        String stateId = String.valueOf(tournamentFilter.getStateId(context));


        String url = GET_TOURNAMENTS
                .replace("{golferId}",String.valueOf(UserManager.getInstance().getPrimaryIdentity().getIdGolfer()))
                .replace("{dateFrom}",dateFrom)
                .replace("{dateTo}", dateTo)
                .replace("{idCourse}",courseId)
                .replace("{IdRegion}", regionId)
                .replace("{idCountry}", stateId);
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * Takes no arguments: the only date bound is the current time plus five calendar years,
     * computed with Calendar.getInstance in the device's default time zone. Calendar.add clamps
     * the day, so from 29 February it lands on 28 February.
     */
    protected JSONObject getTournamentRegistrationsJSON() throws JSONException, IOException {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 5);
        String dateTo=fromLocalTimeToUnixUTC(calendar.getTime());
        String url = GET_TOURNAMENT_REGS
                .replace("{golferId}",String.valueOf(UserManager.getInstance().getPrimaryIdentity().getIdGolfer()))
                .replace("{dateTo}", dateTo);
        Log.d(TAG, url);
        return getJsonObject(url);
    }


    /**
     * The year is inserted as given; the golfer id again comes from the UserManager primary
     * identity.
     */
    protected JSONObject getPlayedTournamentsJSON(int year) throws JSONException, IOException {
        String url = GET_PLAYED_TOURNAMENTS
                .replace("{year}", String.valueOf(year))
                .replace("{golferId}", String.valueOf(UserManager.getInstance().getPrimaryIdentity().getIdGolfer()));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    protected JSONObject getTournamentAttachmentsJSON(int tournamentId) throws JSONException, IOException {
        String url = GET_TOURNAMENT_ATTACHMENTS
                .replace("{tournamentId}", String.valueOf(tournamentId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

	/**
	 * filterRegions.toString() is called directly, so a null argument throws NullPointerException;
	 * true sends excludeRegions=true.
	 */
	protected JSONObject getCountriesJSON(Boolean filterRegions) throws JSONException, IOException {
		String url = GET_COUNTRIES.replace("{excludeRegions}", filterRegions.toString());
		Log.d(TAG, url);
		return getJsonObject(url);
	}

    /**
     * The id is added by string concatenation, so a null stateId sends the literal text
     * idCountry=null.
     */
    protected JSONObject getCoursesSimpleByStateIdJSON(Integer stateId) throws IOException, JSONException {
        String url = GET_COURSES + "?idCountry=" + stateId;
		Log.d(TAG, url);
		return getJsonObject(url);
    }

    /**
     * Same shape as the country variant but filters by region. Unlike that variant, it does not
     * log its URL.
     */
    protected JSONObject getCoursesSimpleByRegionIdJSON(Integer idRegion) throws IOException, JSONException {
        String url = GET_COURSES + "?idRegion=" + idRegion;
        return getJsonObject(url);
    }

	protected JSONObject getGetRegionsJSON(Integer countryId) throws JSONException, IOException {
		String url = GET_REGIONS.replace("{countryId}", String.valueOf(countryId));
		Log.d(TAG, url);
		return getJsonObject(url);
	}

    /**
     * Takes the golfer id as an argument, whereas getTournamentDetailJSON reads it from
     * UserManager.
     */
    protected JSONObject getTournamentJSON(int tournamentId, int golferId) throws JSONException, IOException {

        String url= GET_TOURNAMENT
                .replace("{idTournament}",String.valueOf(tournamentId))
                .replace("{idGolfer}",String.valueOf(golferId));
        Log.d(TAG, url);
        return getJsonObject(url);

    }

	/**
	 * The golfer id is taken from the UserManager primary identity, not from the caller.
	 */
	protected JSONObject getTournamentDetailJSON(Integer tournamentId) throws JSONException, IOException {
		String url= GET_TOURNAMENT_DETAIL
				.replace("{tournamentId}", String.valueOf(tournamentId))
                .replace("{golferId}", String.valueOf(UserManager.getInstance().getPrimaryIdentity().getIdGolfer()));
		Log.d(TAG, url);
		return getJsonObject(url);
	}

    /**
     * String.valueOf on an Integer goes through the Object overload, so a null tournamentId puts
     * the text null into the path rather than throwing.
     */
    protected JSONObject getTournamentCategoriesJSON(Integer tournamentId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_CATEGORIES
                .replace("{tournamentId}",String.valueOf(tournamentId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * This method and the next two share the tournamentId substitution and differ only in the
     * endpoint path.
     */
    protected JSONObject getTournamentCategoriesTeamByMatchJSON(Integer tournamentId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_CATEGORIES_TEAM_BY_MATCH
                .replace("{tournamentId}",String.valueOf(tournamentId));

        Log.d(TAG, url);
        return getJsonObject(url);
    }

    protected JSONObject getTournamentCategoriesTeamMatchJSON(Integer tournamentId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_CATEGORIES_TEAM_MATCH
                .replace("{tournamentId}",String.valueOf(tournamentId));

        Log.d(TAG, url);
        return getJsonObject(url);
    }

    protected JSONObject getTournamentTeamCategoriesJSON(Integer tournamentId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_TEAM_CATEGORIES
                .replace("{tournamentId}",String.valueOf(tournamentId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * The results methods take a category id rather than a tournament id; the template token is
     * {categoryId} in every one of them.
     */
    protected JSONObject getTournamentResultsJSON(Integer categoryId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_RESULTS
                .replace("{categoryId}",String.valueOf(categoryId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    protected JSONObject getTournamentResultsTeamCatJSON(Integer categoryId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_RESULTS_TEAM_CAT
                .replace("{categoryId}",String.valueOf(categoryId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    protected JSONObject getTournamentResultsTeamJSON(Integer tournamentCategoryId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_RESULTS_TEAM
                .replace("{categoryId}",String.valueOf(tournamentCategoryId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * The Long teamId fills the idTeam query parameter; a null teamId becomes the text null.
     */
    protected JSONObject getTournamentResultsTeamMatchJSON(Integer tournamentCategoryId, Long teamId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_RESULTS_TEAM_MATCH
                .replace("{categoryId}",String.valueOf(tournamentCategoryId))
                .replace("{teamId}",String.valueOf(teamId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }



    /**
     * Same URL shape as getTournamentResultsTeamMatchJSON, but with a primitive int team id and
     * the GetTournamentTeamResults endpoint.
     */
    protected JSONObject getTournamentTeamResultsCatJSON(Integer tournamentCategoryId, int teamId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_TEAM_RESULTS_CAT
                .replace("{categoryId}",String.valueOf(tournamentCategoryId))
                .replace("{teamId}",String.valueOf(teamId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * Overloads the no-argument registrations call but targets one tournament and category. This
     * overload does not log its URL.
     */
    protected JSONObject getTournamentRegistrationsJSON(Integer tournamentId, Integer categoryId, Integer golferId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_REGISTRATIONS
                .replace("{tournamentId}",String.valueOf(tournamentId))
                .replace("{categoryId}",String.valueOf(categoryId));

        // -1 means no golfer filter
        if ((golferId != null) && (golferId != -1)){
            // The template already carries a query string, so the filter is appended with an
            // ampersand: tournament 7, category 3 and golfer 42 give
            // .../GetTournamentRegistrations/7?idTournCat=3&idGolfer=42.
            url += "&idGolfer="+golferId;
        }

        return getJsonObject(url);
    }

    protected JSONObject getTournamentStartListJSON(Integer tournamentId, Integer categoryId) throws JSONException, IOException {

        String url = GET_TOURNAMENT_START_LIST
                .replace("{tournamentId}",String.valueOf(tournamentId))
                .replace("{categoryId}",String.valueOf(categoryId));

        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * The Boolean is unboxed by the conditional, so it must not be null; true sends Y and false
     * sends N.
     */
    protected JSONObject getTournamentGolferResultJSON(Integer tournamentId, Integer golferId, Boolean isGolferFederationId) throws JSONException, IOException {
        String url = GET_TOURNAMENT_GOLFER_RESULT
                .replace("{tournamentId}",String.valueOf(tournamentId))
                .replace("{idGolfer}",String.valueOf(golferId))
                .replace("{isGolferFederationId}",isGolferFederationId ? "Y" : "N");
        Log.d(TAG, url);
        return getJsonObject(url);
    }


    /**
     * Registration goes through getJsonObject just like the read requests, and its reply object is
     * handed back to the caller.
     */
    protected JSONObject getTournamentGolferRegisterJSON(Integer tournamentId, Integer golferId) throws JSONException, IOException {
        String url = GET_TOURNAMENT_GOLFER_REGISTER
                .replace("{tournamentId}",String.valueOf(tournamentId))
                .replace("{idGolfer}",String.valueOf(golferId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * Fills {golferId}, matching the unregister template's own token name.
     */
    protected JSONObject getTournamentGolferUnregisterJSON(Integer tournamentId, Integer golferId) throws JSONException, IOException {
        String url = GET_TOURNAMENT_GOLFER_UNREGISTER_ID
                .replace("{tournamentId}",String.valueOf(tournamentId))
                .replace("{golferId}",String.valueOf(golferId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * Asks whether the golfer is registered; the caller reads the answer from the returned object.
     */
    protected JSONObject isRegistredJSON(Integer tournamentId, Integer golferId) throws JSONException, IOException {
        String url = GET_TOURNAMENT_IS_REGISTRED
                .replace("{tournamentId}",String.valueOf(tournamentId))
                .replace("{idGolfer}",String.valueOf(golferId));
        Log.d(TAG, url);
        return getJsonObject(url);
    }

    /**
     * Uses getJsonArray, so callers get a JSONArray rather than an object.
     */
    protected JSONArray getTournamentPersonalRegistrationJSON(Integer golferId) throws JSONException, IOException {
        String url = GET_TOURNAMENT_PERSONAL_REGISTARATION
                .replace("{idGolfer}",String.valueOf(golferId));
        Log.d(TAG, url);

        return getJsonArray(url);
    }

    /**
     * Also returns a JSONArray; the golfer id and the year both come from the caller.
     */
    protected JSONArray getTournamentPlayedGamesJSON(Integer golferId, Integer year) throws JSONException, IOException {

        String url = GET_TOURNAMENT_PLAYED_GAMES
                .replace("{idGolfer}",String.valueOf(golferId))
                .replace("{year}",String.valueOf(year));

        Log.d(TAG, url);
        return getJsonArray(url);
    }



    /**
     * Fetches by course id through getJsonArray; a null courseId puts the text null into the path.
     */
    protected JSONArray getStipRoundParamsJSON(Integer courseId) throws JSONException, IOException {

        String url = GET_STIP_ROUND_PARAMS
                .replace("{courseId}",String.valueOf(courseId));
        Log.d(TAG, url);
        return getJsonArray(url);
    }

    /**
     * Does not log its URL. URLEncoder turns a space into +, e.g. "ab cd" becomes ab+cd.
     * UnsupportedEncodingException is an IOException, so it leaves through the declared throws
     * clause.
     */
    protected JSONObject getGolfersJSON(String searchString) throws JSONException, IOException {
        // The search text is URL-encoded as UTF-8 before it is inserted.
        String url = GET_GOLFERS.replace("{searchString}",URLEncoder.encode(searchString, "UTF-8"));
        return getJsonObject(url);
    }

	/**
	 * catalogueID is inserted without encoding. A non-null identityID adds ?idGolfer=, which is
	 * the first query parameter because this template has none.
	 */
	protected JSONObject getCatalogueJson(String catalogueID, Integer identityID) throws JSONException, IOException {
		String url = MENU_CATALOGUES_URL.replace("{id}", catalogueID);
		if (identityID != null) url = url + "?idGolfer=" + identityID;
		return getJsonObject(url);
	}

	/**
	 * Both values are inserted without URL encoding, and the URL is not logged.
	 */
	protected JSONObject getMenuAssetsJson(String id, String type) throws JSONException, IOException {
		String url = CATALOGUE_ASSETS_URL.replace("{id}", id).replace("{type}", type);
		return getJsonObject(url);
	}

    /**
     * Converts through DateHelper.LocalTimeToUTC and turns the result into decimal text for a
     * query parameter; both tournament-list requests use it.
     */
    private String fromLocalTimeToUnixUTC(Date date){
        return String.valueOf(DateHelper.LocalTimeToUTC(date));
    }
}
