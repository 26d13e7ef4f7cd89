/*
 * Wraps each backend endpoint as a function that turns its arguments into a request, sends it, and
 * hands the decoded result to a callback supplied by the caller. Each function follows the same
 * path: build a parameter map, pick a Router case, capture the Gson target type with getType, and
 * log the URL. It then either reports an offline error or queues an HttpClient.GsonRequest. The
 * response string is decoded with a fresh Gson instance; a non-null result goes to success, and a
 * null result or a Volley failure goes to error. The object keeps no state of its own, and only
 * postLiveScore reads the shared UserManager identity.
 */
package cz.seltevex.teetime.cgf.ws

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.android.volley.Response

import cz.seltevex.teetime.cgf.CgfApplication
import cz.seltevex.teetime.cgf.model.AdhocIdenity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.model.news.NewsArticle
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveResult
import cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow
import cz.seltevex.teetime.cgf.model.scorecard.LiveTournament
import cz.seltevex.teetime.cgf.model.scorecard.ScoringFlight
import cz.seltevex.teetime.cgf.model.scorecard.SigningPair
import cz.seltevex.teetime.cgf.util.Network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Each call takes exactly one of two branches: a delayed offline error, or one queued request
 * whose listeners call success or error.
 */
object ApiCalls {

	/**
	 * Fetches the card for idGolfer. The Router case takes the id directly, so no parameter map is
	 * built. The error callback is optional; when it is null, every failure is dropped and success
	 * is not called either.
	 */
	fun getCgfCard(idGolfer: Int, success: (response: CardResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// apply runs the block with HttpClient as receiver, so its members can be called without
		// qualification; the HttpClient value that apply returns is ignored.
		HttpClient.apply {
			val requestRouter = Router.CgfCard(idGolfer)
			// getType captures the full generic type through an anonymous TypeToken subclass, so
			// Gson decodes into the right class. It also keeps type arguments such as
			// GeneralArrayResponse<ScoringFlight> in later functions, which erasure would strip
			// from a plain class literal. Because getType is inline with a reified parameter, the
			// type is fixed at each call site.
			val requestType = getType<CardResponse>()

			// Logged at debug level before the connectivity check, so attempts made while offline
			// are logged too.
			Log.d("Url: ", requestRouter.url)
			// Connectivity is checked against the application context before anything is queued,
			// so a request is never created while offline.
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				// The offline error is posted to the main looper with a 1000 ms delay instead of
				// being invoked at once. It therefore always arrives asynchronously on the main
				// thread, after this function has returned, just as the queued path reports its
				// results later.
				Handler(Looper.getMainLooper()).postDelayed({
					// error?.let skips the callback when none was given, but the delayed Runnable
					// is still posted and simply does nothing.
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				// GsonRequest receives the router's method type, URL, data and idGolfer. Its
				// listener gets the raw body as a String, which is decoded here rather than inside
				// the request.
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					// A new Gson instance is created for every response. Gson returns null for an
					// empty body, and the check below turns that into a RUNTIME error.
					val response: CardResponse? = Gson().fromJson(it, requestType)
					// Any body that decodes to a non-null object counts as success, even if some
					// fields were absent from the JSON and left unset. Failures that the server
					// reports inside the response object are left for the caller to inspect.
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					// Every Volley error, whether a timeout, an HTTP error status or a dropped
					// connection, is reported as NETWORK with the same message. Callers therefore
					// cannot tell a server rejection from lost connectivity by type.
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Same flow as getCgfCard but against the handicap history route, decoded into
	 * HcpHistoryResponse; again only the id goes to the Router.
	 */
	fun getHcpHistory(idGolfer: Int, success: (response: HcpHistoryResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		HttpClient.apply {
			val requestRouter = Router.HcpHistory(idGolfer)
			val requestType = getType<HcpHistoryResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: HcpHistoryResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Checks a membership number together with a birth date and a partial token, and returns the
	 * decoded MembershipResponse.
	 */
	fun validate(number: String, date: LocalDate, bnToken: String, success: (response: MembershipResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// born is sent as epoch seconds at midnight UTC on the given date, whatever the device
		// time zone. For example, 2000-01-01 becomes 946684800 and 1970-01-02 becomes 86400; dates
		// before 1970 give negative values.
		val params = mapOf(
			"memberNumber" to number,
			"born" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
			"partialBN" to bnToken)

		HttpClient.apply {
			val requestRouter = Router.ValidateMembership(params)
			val requestType = getType<MembershipResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: MembershipResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Creates an account tied to golferId from an email and password; the RegistrationResponse is
	 * passed to success unchanged.
	 */
	fun register(golferId: Int, email: String, password: String, success: (response: RegistrationResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mapOf(
			"golferId" to golferId,
			"email" to email,
			"password" to password)

		HttpClient.apply {
			val requestRouter = Router.RegisterUser(params)
			val requestType = getType<RegistrationResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: RegistrationResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun login(email: String, password: String, success: (response: LoginResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// The email is sent under the key "username", so the request key differs from the argument
		// name.
		val params = mapOf(
			"username" to email,
			"password" to password)

		HttpClient.apply {
			val requestRouter = Router.LoginUser(params)
			val requestType = getType<LoginResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: LoginResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	// Paring account

	fun userPairIdentity(userGolferId: Int, targetGolferId: Int, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// Pairs targetGolferId with the user's account. The user's id goes under userIdGolfer and
		// the target under golferId, the same keys userUnpairIdentity uses.
		val params = mapOf(
			"userIdGolfer" to userGolferId,
			"golferId" to targetGolferId)

		HttpClient.apply {
			val requestRouter = Router.UserAddPaired(params)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Removes a pairing. It builds exactly the same map as userPairIdentity, so only the Router
	 * case decides whether a pairing is added or removed.
	 */
	fun userUnpairIdentity(userGolferId: Int, targetGolferId: Int, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mapOf(
			"userIdGolfer" to userGolferId,
			"golferId" to targetGolferId)

		HttpClient.apply {
			val requestRouter = Router.UserRemovePaired(params)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun userGetPaired(userGolferId: Int, success: (response: PairedIdentitiesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// The only parameter is the user's id under userIdGolfer; the result is decoded as
		// PairedIdentitiesResponse.
		val params = mapOf(
			"userIdGolfer" to userGolferId)

		HttpClient.apply {
			val requestRouter = Router.UserGetPaired(params)
			val requestType = getType<PairedIdentitiesResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: PairedIdentitiesResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun getGolferStatus(userGolferId: Int, success: (response: GolferStatusResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// The argument userGolferId is sent under the key idGolfer.
		val params = mapOf(
			"idGolfer" to userGolferId)

		HttpClient.apply {
			val requestRouter = Router.GetGolferStatus(params)
			val requestType = getType<GolferStatusResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GolferStatusResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Requests a password reset for email; no identity from UserManager is attached to this
	 * request.
	 */
	fun lostPassword(email: String, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mapOf("email" to email)

		HttpClient.apply {
			val requestRouter = Router.UserLostPassword(params)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun updatePassword(idGolfer: Int, old: String, new: String, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// old goes under oldpassword and new under password, next to idGolfer. A rejected old
		// password shows up only inside the GeneralResponse, because any decoded body reaches
		// success.
		val params = mapOf(
			"oldpassword" to old,
			"password" to new,
			"idGolfer" to idGolfer)

		HttpClient.apply {
			val requestRouter = Router.UserUpdatePassword(params)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	// Scorecard

	fun confirmScorecardResult(idMarker: Int, idGolfers: List<Int>, idTournRound: Int, success: (response: GeneralArrayResponse<GolferLiveResult>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// The marker confirms the results of a group of golfers for one round. mutableMapOf with
		// two Int values is inferred as a map of Int values, which fits because every golfer id
		// added below is also an Int.
		val params = mutableMapOf(
			"idTournamentRound" to idTournRound,
			"idMarker" to idMarker)
		(1..idGolfers.size).forEach {
			// Golfers become numbered keys in list order, starting at 1. For example, idGolfers
			// [101, 205] gives idGolfer1=101 and idGolfer2=205. An empty list makes the range 1..0
			// empty and adds no keys, and a repeated id is sent twice under different keys.
			params["idGolfer$it"] = idGolfers[it-1]
		}

		HttpClient.apply {
			val requestRouter = Router.ConfirmScorecardResults(params)
			val requestType = getType<GeneralArrayResponse<GolferLiveResult>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralArrayResponse<GolferLiveResult>? = Gson().fromJson(it, requestType)
					if (response != null) {
						// success receives the whole array wrapper; pulling the GolferLiveResult
						// items out of it is left to the caller.
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * The argument order (idGolfer, idTournRound, idTournament) differs from the key order in the
	 * map, so positional callers must keep round and tournament apart.
	 */
	fun getLiveScoringFlights(idGolfer: Int, idTournRound: Int, idTournament: Int, success: (response: GeneralArrayResponse<ScoringFlight>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// All three ids are plain map entries; the Router case receives only this map.
		val params = mapOf(
			"idGolfer" to idGolfer,
			"idTournament" to idTournament,
			"idTournamentRound" to idTournRound)

		HttpClient.apply {
			val requestRouter = Router.LiveScoringFlights(params)
			val requestType = getType<GeneralArrayResponse<ScoringFlight>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralArrayResponse<ScoringFlight>? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun getLiveFlightScore(idGolfers: List<Int>, idTournRound: Int, success: (response: GeneralArrayResponse<GolferLiveResult>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// The explicit <String, Any> typing lets the map accept values of any type. The numbering
		// below works as in confirmScorecardResult, but there is no idMarker entry.
		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournRound)
		(1..idGolfers.size).forEach {
			// The same 1-based numbering applies, so three golfers produce idGolfer1, idGolfer2
			// and idGolfer3, taken from indices 0 to 2.
			params["idGolfer$it"] = idGolfers[it-1]
		}

		HttpClient.apply {
			val requestRouter = Router.LiveFlightScore(params)
			val requestType = getType<GeneralArrayResponse<GolferLiveResult>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralArrayResponse<GolferLiveResult>? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Posts one hole's score for idGolfer. idHole carries hole.idHole, holeIndex carries
	 * hole.holeNumber, and score carries hole.officialOrUserScore.
	 */
	fun postLiveScore(idGolfer: Int, idTournRound: Int, hole: GolferLiveHoleScore, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mutableMapOf<String, Any>(
			"idGolfer" to idGolfer,
			"idTournamentRound" to idTournRound,
			"idHole" to hole.idHole,
			"holeIndex" to hole.holeNumber,
			"score" to hole.officialOrUserScore)

		// idLoggedGolfer is added only when a primary identity exists. Without one, the key is
		// left out rather than sent as null.
		UserManager.getInstance().primaryIdentity?.let { identity ->
			params["idLoggedGolfer"] = identity.idGolfer
		}

		HttpClient.apply {
			// The primary identity's id, or null, is also passed to the Router apart from the map.
			// primaryIdentity is read again here instead of reusing the value from the let block
			// above.
			val requestRouter = Router.PostLiveScore(params, UserManager.getInstance().primaryIdentity?.idGolfer)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Fetches the categories of idTournament; the Router is built from the tournament id alone.
	 */
	fun getTournamentCategories(idTournament: Int, withTeam: Boolean, success: (response: LiveTournamentCategoriesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		HttpClient.apply {
			val requestRouter = Router.TournamentCategories(idTournament)
			val requestType = getType<LiveTournamentCategoriesResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: LiveTournamentCategoriesResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Loads one page of news starting at offset. Unlike the other functions, its error callback
	 * takes ApiError? and is always called with null, so offline, undecodable and failed requests
	 * all look the same to the caller.
	 */
	fun getNewsArticles(offset: Int, success: (articles: List<NewsArticle>) -> Unit, error: ((ApiError?) -> Unit)? = null) {

		val params = mapOf(
			"offset" to offset)

		HttpClient.apply {
			val requestRouter = Router.NewsArticles(params)
			// The body is decoded as a bare JSON array into List<NewsArticle>, not into a response
			// wrapper.
			val requestType = getType<List<NewsArticle>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						// Offline is reported as null after the same 1000 ms delay on the main
						// looper.
						it(null)
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val articles: List<NewsArticle>? = Gson().fromJson(it, requestType)
					if (articles != null) {
						success.invoke(articles)
					} else {
						error?.invoke(null)
					}
				}, Response.ErrorListener {
					error?.invoke(null)
				}))
			}
		}
	}

	/**
	 * Lists live tournaments. LiveTournaments takes no arguments, and no parameter map is built.
	 */
	fun getLiveTournaments(success: (response: GeneralArrayResponse<LiveTournament>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		HttpClient.apply {
			val requestRouter = Router.LiveTournaments()
			val requestType = getType<GeneralArrayResponse<LiveTournament>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralArrayResponse<LiveTournament>? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun getLiveLeaderboard(idTournCategory: Int, idTournRound: Int, success: (response: GeneralArrayResponse<LeaderboardRow>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// Leaderboard for one category in one round; both ids are sent as map entries.
		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournRound,
			"idTournamentCategory" to idTournCategory)

		HttpClient.apply {
			val requestRouter = Router.LiveLeaderboard(params)
			val requestType = getType<GeneralArrayResponse<LeaderboardRow>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralArrayResponse<LeaderboardRow>? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun getSigningPairs(idMarker: Int, idTournRound: Int, success: (response: GeneralArrayResponse<SigningPair>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// Signing pairs for a marker in one round, with idMarker as the key.
		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournRound,
			"idMarker" to idMarker)

		HttpClient.apply {
			val requestRouter = Router.SigningPairs(params)
			val requestType = getType<GeneralArrayResponse<SigningPair>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralArrayResponse<SigningPair>? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun getMyMarker(idGolfer: Int, idTournRound: Int, success: (response: GeneralArrayResponse<SigningPair>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// Uses the same SigningPairs route as getSigningPairs, but sends idGolfer in place of
		// idMarker, so the map's key alone separates the two lookups.
		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournRound,
			"idGolfer" to idGolfer)

		HttpClient.apply {
			val requestRouter = Router.SigningPairs(params)
			val requestType = getType<GeneralArrayResponse<SigningPair>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralArrayResponse<SigningPair>? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * The player signs for the round. idGolfer is both a map entry and the Router's second
	 * argument.
	 */
	fun signPlayer(idGolfer: Int, idTournamentRound: Int, scoreCode: String? = null, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournamentRound,
			"idGolfer" to idGolfer)

		HttpClient.apply {
			val requestRouter = Router.ScorecardPlayerSign(params, idGolfer)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * The counterpart of signPlayer: it sends the same map and passes the same id to the Router,
	 * and only the Router case differs.
	 */
	fun unsignPlayer(idGolfer: Int, idTournamentRound: Int, scoreCode: String? = null, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournamentRound,
			"idGolfer" to idGolfer)

		HttpClient.apply {
			val requestRouter = Router.ScorecardPlayerUnsign(params, idGolfer)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * The marker signs for the golfer. The map carries both ids, but the Router's second argument
	 * is idMarker, not idGolfer.
	 */
	fun signMarker(idGolfer: Int, idMarker: Int, idTournamentRound: Int, scoreCode: String? = null, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournamentRound,
			"idGolfer" to idGolfer,
			"idMarker" to idMarker)

		HttpClient.apply {
			val requestRouter = Router.ScorecardMarkerSign(params, idMarker)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * The counterpart of signMarker: it sends the same three-entry map and passes idMarker to the
	 * Router.
	 */
	fun unsignMarker(idGolfer: Int, idMarker: Int, idTournamentRound: Int, scoreCode: String? = null, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mutableMapOf<String, Any>(
			"idTournamentRound" to idTournamentRound,
			"idGolfer" to idGolfer,
			"idMarker" to idMarker)

		HttpClient.apply {
			val requestRouter = Router.ScorecardMarkerUnsign(params, idMarker)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Checks a scoreCode for idTournament. The result is an AdhocIdenity wrapped in
	 * GeneralObjectResponse, and getType keeps its type argument so Gson can decode it.
	 */
	fun verifyTournamentCode(code: String, idTournament: Int, success: (response: GeneralObjectResponse<AdhocIdenity>) -> Unit, error: ((ApiError) -> Unit)? = null) {

		val params = mutableMapOf<String, Any>(
			"idTournament" to idTournament,
			"scoreCode" to code)

		HttpClient.apply {
			val requestRouter = Router.VerifyTournamentCode(params)
			val requestType = getType<GeneralObjectResponse<AdhocIdenity>>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralObjectResponse<AdhocIdenity>? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun changeMarker(idGolfer: Int, idNewMarker: Int, idTournamentRound: Int, hole: Int,  success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// The new marker is sent under idMarker, together with the hole number and the round.
		// idGolfer is also passed to the Router.
		val params = mutableMapOf<String, Any>(
			"idGolfer" to idGolfer,
			"idTournamentRound" to idTournamentRound,
			"hole" to hole,
			"idMarker" to idNewMarker)

		HttpClient.apply {
			val requestRouter = Router.ChangeMarker(params, idGolfer)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	/**
	 * Fetches the list of marker-change reasons; no parameters and no id are sent.
	 */
	fun getMarkerChangeReasons(success: (response: MarkerChangeOptionsResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		HttpClient.apply {
			val requestRouter = Router.MarkerChangeReasons()
			val requestType = getType<MarkerChangeOptionsResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: MarkerChangeOptionsResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun withdraw(idGolfer: Int, idTournamentRound: Int, reason: String, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// reason is sent as a string under codeReason, and idGolfer also goes to the Router as its
		// second argument.
		val params = mutableMapOf<String, Any>(
			"idGolfer" to idGolfer,
			"idTournamentRound" to idTournamentRound,
			"codeReason" to reason)

		HttpClient.apply {
			val requestRouter = Router.Withdraw(params, idGolfer)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun deleteAccount(idUser: Int, password: String, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// The account is identified by idUser under the key idpersonaluser and is sent together
		// with the password.
		val params = mutableMapOf<String, Any>(
			"idpersonaluser" to idUser,
			"password" to password)

		HttpClient.apply {
			val requestRouter = Router.DeleteAccount(params)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	fun setPublicRegistrationsStatus(idUser: Int, value: Boolean, success: (response: GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {

		// Sends a Boolean under value for the account. idUser uses the key idpersonaluser, as in
		// deleteAccount.
		val params = mutableMapOf<String, Any>(
			"idpersonaluser" to idUser,
			"value" to value)

		HttpClient.apply {
			val requestRouter = Router.SetPublicRegistrationsStatus(params)
			val requestType = getType<GeneralResponse>()

			Log.d("Url: ", requestRouter.url)
			if (!Network.isNetworkAvailable(CgfApplication.mContext)) {
				Handler(Looper.getMainLooper()).postDelayed({
					error?.let {
						it(ApiError(ApiErrorType.NETWORK, "No internet connection"))
					}
				}, 1000)
			} else {
				executeRequestOnQueue(HttpClient.GsonRequest(requestRouter.type, requestRouter.url, requestRouter.data, requestRouter.idGolfer, Response.Listener<String> {
					val response: GeneralResponse? = Gson().fromJson(it, requestType)
					if (response != null) {
						success.invoke(response)
					} else {
						error?.invoke(ApiError(ApiErrorType.RUNTIME, "Invalid response"))
					}
				}, Response.ErrorListener {
					error?.invoke(ApiError(ApiErrorType.NETWORK, "No internet connection"))
				}))
			}
		}
	}

	// Utils

	inline fun <reified T: Any> getType(): Type = object: TypeToken<T>() {}.type
}
