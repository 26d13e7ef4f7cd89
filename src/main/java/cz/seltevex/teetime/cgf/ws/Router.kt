/*
 * Describes each web service endpoint as a nested subclass of a sealed class, each fixing a base
 * URL plus path, a Volley HTTP method, and optionally a parameter map and golfer id. Callers build
 * an instance and read url and type from it. For GET routes with data, url folds the map into a
 * query string through HttpClient.urlEncodeUTF8. For every other route, url is the bare path and
 * the parameters stay reachable only through data. Routes that put an id in the path carry no map,
 * so their url is the fixed path.
 */
package cz.seltevex.teetime.cgf.ws

import com.android.volley.Request
import cz.seltevex.teetime.cgf.AppController

/**
 * The private constructor limits subclasses to those nested here; type holds a Volley
 * Request.Method constant such as GET or POST.
 */
sealed class Router private constructor(
	private val _url: String,
	val type: Int,
	val data: Map<String, Any>? = null,
	val idGolfer: Int? = null
) {
	// GET requests carry their data in the query string
	val url: String
		get() = if(type == Request.Method.GET && data != null) {
			// A non-null map always appends a leading '?', even when empty.
			_url + data.createQueryString()
		} else {
			// POST routes and GET routes built without a map land here and get the configured path
			// unchanged.
			_url
		}

	/**
	 * Declared as a member extension, so it can be called only inside Router; it puts a '?' before
	 * the encoded pairs.
	 */
	fun Map<String, Any>.createQueryString(): String {
		return "?${HttpClient.urlEncodeUTF8(this)}"
	}

	/**
	 * The id goes into the path, so id 42 gives the base URL plus /GetTournamentCategories/42,
	 * with no query string.
	 */
	class TournamentCategories(val id: Int) : Router(
		AppController.WS_BASE_URL_ID + "/GetTournamentCategories/$id", Request.Method.GET)

	class CgfCard(val id: Int) : Router(
		AppController.WS_BASE_URL_ID + "/GetCGFCard/$id", Request.Method.GET)

	class HcpHistory(val id: Int) : Router(
		AppController.WS_BASE_URL_ID + "/GetHcpHistory/$id", Request.Method.GET)

	class LiveTournaments : Router(
		AppController.WS_BASE_URL_ID + "/GetLiveTournaments", Request.Method.GET)

	class LiveLeaderboard(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/GetLeaderBoard", Request.Method.GET, params)

	/**
	 * This is the only route on CGF_REST_API_URL rather than WS_BASE_URL_ID; params become its
	 * query string.
	 */
	class NewsArticles(val params: Map<String, Any>) : Router(
		AppController.CGF_REST_API_URL + "/articles", Request.Method.GET, params)

	/**
	 * Because this route is POST, url omits params and they remain only in data.
	 */
	class PostLiveScore(val params: Map<String, Any>, idGolfer: Int?) : Router(
		AppController.WS_BASE_URL_ID + "/PostScore", Request.Method.POST, params)

	/**
	 * Forwards idGolfer to the base class, as ChangeMarker does; these are the only two routes
	 * where the idGolfer field is set.
	 */
	class Withdraw(val params: Map<String, Any>, idGolfer: Int?) : Router(
		AppController.WS_BASE_URL_ID + "/WithDrawGame", Request.Method.GET, params, idGolfer)

	class ChangeMarker(val params: Map<String, Any>, idGolfer: Int?) : Router(
		AppController.WS_BASE_URL_ID + "/ChangeMarker", Request.Method.GET, params, idGolfer)

	class ScorecardMarkerSign(val params: Map<String, Any>, idGolfer: Int?) : Router(
		AppController.WS_BASE_URL_ID + "/ScoreMarkerSign", Request.Method.GET, params)

	class ScorecardMarkerUnsign(val params: Map<String, Any>, idGolfer: Int?) : Router(
		AppController.WS_BASE_URL_ID + "/ScoreMarkerUnSign", Request.Method.GET, params)

	class ScorecardPlayerSign(val params: Map<String, Any>, idGolfer: Int?) : Router(
		AppController.WS_BASE_URL_ID + "/ScorePlayerSign", Request.Method.GET, params)

	class ScorecardPlayerUnsign(val params: Map<String, Any>, idGolfer: Int?) : Router(
		AppController.WS_BASE_URL_ID + "/ScorePlayerUnSign", Request.Method.GET, params)

	class MarkerChangeReasons : Router(
		AppController.WS_BASE_URL_ID + "/GetMarkerChangeOptions", Request.Method.GET)

	class VerifyTournamentCode(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/GetGolferByScoreCode", Request.Method.GET, params)

	class LiveScoringFlights(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/GetScoringFlights", Request.Method.GET, params)

	class LiveFlightScore(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/GetFlightScore", Request.Method.GET, params)

	class SigningPairs(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/GetFlightPairs", Request.Method.GET, params)

	class ConfirmScorecardResults(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/ConfirmResults", Request.Method.GET, params)

	/**
	 * POST route: url stays the bare path, so the registration fields travel only through data, as
	 * for LoginUser, UserUpdatePassword and DeleteAccount.
	 */
	class RegisterUser(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/RegisterPersonalGolfer", Request.Method.POST, params)

	class LoginUser(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGolferLogin", Request.Method.POST, params)

	class UserLostPassword(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGolferSendPassword", Request.Method.GET, params)

	class UserGetPaired(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGolferGetIdentGolfers", Request.Method.GET, params)

	class UserUpdatePassword(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGolferResetPassword", Request.Method.POST, params)

	class UserAddPaired(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGolferAddIdentGolfer", Request.Method.GET, params)

	class UserRemovePaired(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGolferRemoveIdentGolfer", Request.Method.GET, params)

	class ValidateMembership(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/GetMemberInfoForRegistration", Request.Method.GET, params)

	class SetPublicRegistrationsStatus(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGolferSetBanPublicReg", Request.Method.GET, params)

	class GetGolferStatus(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalGetGolferInfo", Request.Method.GET, params)

	class DeleteAccount(val params: Map<String, Any>) : Router(
		AppController.WS_BASE_URL_ID + "/PersonalDeleteUser", Request.Method.POST, params)
}
