/*
 * Holds the live scorecard of one flight and turns it into a flat list of rows for a list screen.
 * Setting `flight` loads the signing pairs. `downloadScore` fetches live results, and `updateData`
 * splits them into per-hole models and subtotals. Each change to `flight`, `holes`, `signingPairs`
 * or `subtotals` rebuilds `rows` through `setupRows`. `postData` sends entered scores, waits for
 * them to settle, then confirms the scorecard and reloads it. The sign and unsign calls also
 * reload the score on success, and an optional timer reloads it every minute.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.cgf.model.SettingManager
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveResult
import cz.seltevex.teetime.cgf.model.scorecard.ScoringFlight
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer
import cz.seltevex.teetime.cgf.model.scorecard.SigningPair
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.ws.ApiCalls
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

class LiveScoringFlightViewModel(application: Application) : BasicViewModel(application, true) {

    /**
     * At most one timer exists, because `createSelfchekinTimer` cancels any previous one before
     * making a new one.
     */
    private var timer: Timer? = null

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    val holes = MutableLiveData<List<LiveScoringHoleViewModel>>()
    val signingPairs = MutableLiveData<List<SigningPair>>()
    val subtotals = MutableLiveData<List<SubtotalViewModel>>()
    val flight = MutableLiveData<ScoringFlight?>()

    /**
     * The golfer acting as marker in every signing call, and the key under which ESC scores are
     * read in `updateData`.
     */
    var currentIdGolfer = UserManager.getInstance().primaryIdentity.idGolfer

    fun destorySelfcheckinTimer() {
        this.timer?.cancel()
        this.timer = null
    }


    /**
     * Every input LiveData rebuilds the rows. A new flight also reloads the signing pairs, because
     * they are looked up by its round id.
     */
    init {
        flight.observeForever {
            setupRows()
            downloadPairs()
        }
        holes.observeForever { setupRows() }
        signingPairs.observeForever { setupRows() }
        subtotals.observeForever { setupRows() }
    }

    /**
     * The first poll runs after 60 s, not at once, and then every 60 s on the Timer's own thread.
     */
    fun createSelfchekinTimer() {
        this.destorySelfcheckinTimer()
        this.timer = Timer()
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                downloadScore()
            }
        }, 60000, 60000)
    }

    /**
     * Needs both the flight's golfer ids and its round id, otherwise it does nothing. The spinner
     * starts only on first load, while `holes` is null, so the periodic refreshes stay silent. A
     * response with no data clears the holes.
     */
    fun downloadScore() {
        val idGolfers = flight.value?.golfers?.map { it.id }
        val idRound = flight.value?.roundId
        if (idGolfers != null && idRound != null) {
            if (this.holes.value == null) {
                this.startLoading()
            }
            ApiCalls.getLiveFlightScore(idGolfers, idRound, { result ->
                result.data?.let {
                    this.updateData(it)
                } ?: run {
                    this.holes.value = null
                }
                this.stopLoading()
            }, {
                this.stopLoading(it)
            })
        }
    }

    fun downloadPairs() {
        val idMarker = currentIdGolfer
        val idRound = flight.value?.roundId
        if (idRound != null) {
            startLoading()
            // A response with no data keeps the previously loaded pairs.
            ApiCalls.getSigningPairs(idMarker, idRound, { result ->
                result.data?.let {
                    signingPairs.value = it
                }
                this.stopLoading()
            }, ::stopLoading)
        }
    }

    /**
     * The success path never calls `stopLoading` itself. It relies on `downloadScore`, which stops
     * loading when its result arrives. The same holds for the three signing calls below.
     */
    fun signPlayer(callback: () -> Unit) {
        val idMarker = currentIdGolfer
        val idRound = flight.value?.roundId
        if (idRound != null) {
            startLoading()
            ApiCalls.signPlayer(idMarker, idRound, null, {
                callback()
                downloadScore()
            }, ::stopLoading)
        }
    }

    fun unsignPlayer(callback: () -> Unit) {
        val idMarker = currentIdGolfer
        val idRound = flight.value?.roundId
        if (idRound != null) {
            startLoading()
            ApiCalls.unsignPlayer(idMarker, idRound, null, {
                callback()
                downloadScore()
            }, ::stopLoading)
        }
    }

    fun signMarker(target: ScoringGolfer, callback: () -> Unit) {
        val idMarker = currentIdGolfer
        val idRound = flight.value?.roundId
        if (idRound != null) {
            startLoading()
            // `target.id` is the golfer being signed for, and the current golfer is the marker.
            ApiCalls.signMarker(target.id, idMarker, idRound, null, {
                callback()
                downloadScore()
            }, ::stopLoading)
        }
    }

    fun unsignMarker(target: ScoringGolfer, callback: () -> Unit) {
        val idMarker = currentIdGolfer
        val idRound = flight.value?.roundId
        if (idRound != null) {
            startLoading()
            ApiCalls.unsignMarker(target.id, idMarker, idRound, null, {
                callback()
                downloadScore()
            }, ::stopLoading)
        }
    }

    /**
     * Builds hole models and subtotals from per-golfer results. For example, 3 golfers with 18
     * results each give 18 hole models of 3 results each. Subtotals are assigned before holes, so
     * the rebuild triggered by the holes assignment already sees both.
     */
    fun updateData(data: List<GolferLiveResult>) {

        val holes = mutableListOf<LiveScoringHoleViewModel>()
        val subtotals = mutableListOf<SubtotalViewModel>()

        val idRound = flight.value?.roundId
        val holesCount = data.firstOrNull()?.results?.size
        val playersInFlight = flight.value?.golfers
        // Copies each owner's id into its hole results, so results from the flattened lists below
        // can still be matched to players.
        data.forEach { lr -> lr.results?.forEach { res -> res.idGolfer = lr.idGolfer } }


        if (holesCount != null && playersInFlight != null && idRound != null) {
            for (holeNumber in 1..holesCount) {
                // Hole N gathers the result with `holeNumber == N` from every golfer. The hole
                // count is taken from the first golfer's result list.
                val resultsForHole = data.flatMap { it.results ?: emptyList() }.filter { it.holeNumber == holeNumber }
                val holeModel = LiveScoringHoleViewModel(SettingManager.getInstance().getEscScore(currentIdGolfer, idRound, holeNumber), resultsForHole, playersInFlight)
                holes.add(holeModel)
            }
        }

        // Changes the flight's golfer objects in place without setting `flight`, so the pairs are
        // not reloaded. The row rebuilds below still see the new signatures.
        data.forEach { lr ->
            flight.value?.golfers?.firstOrNull { it.id == lr.idGolfer }?.let { it.signature = lr.signature }
        }

        // build subtotals
        data.firstOrNull()?.subtotal?.map { it.name }?.forEach { label ->
            val subtotalsForHole = data.flatMap { it.subtotal ?: emptyList() }.filter { it.name == label }
            // Labels come from the first golfer. A subtotal without a hole gets 0, which never
            // matches the 1-based positions in `setupRows`.
            val hole = subtotalsForHole.firstOrNull()?.hole ?: 0
            val values = subtotalsForHole.map { it.value ?: "" }
            subtotals.add(SubtotalViewModel(hole, label, values))
        }

        this.subtotals.value = subtotals

        this.holes.value = holes
    }

    /**
     * Each score is counted as handled on post success, on post failure, or when it is skipped.
     * The coroutine below confirms only once every score is handled.
     */
    fun postData(scores: List<GolferLiveHoleScore>) {
        val idRound = flight.value?.roundId
        val remainingScoresToPost = scores.toMutableList()
        if (idRound != null) {
            this.setupRows()
            // post the scores and store the posted ones as ESC scores
            scores.forEach { score ->
                val currentResultForHole = if (score.idGolfer == currentIdGolfer) {
                    // Hole N is stored at index N-1, matching how `updateData` builds the list.
                    holes.value?.get(score.holeNumber - 1)?.playerResults?.firstOrNull { it.idGolfer == currentIdGolfer }
                } else {
                    null
                }
                // For example, the current golfer's hole that already shows 4 is not posted again,
                // and only its ESC score is saved. A null or 0 there, or any other golfer's score,
                // is posted.
                if (score.idGolfer != currentIdGolfer || currentResultForHole?.score == null || currentResultForHole.score!! <= 0 ) {
                    // post if hole not yet filled (-> if result for hole is null or not positive) or if the updateing player is not the current player
                    ApiCalls.postLiveScore(score.idGolfer, idRound, score, {
                        SettingManager.getInstance().saveEscScore(score.idGolfer, idRound, score.holeNumber, score.officialOrUserScore)
                        remainingScoresToPost.remove(score)
                    }, { apiError ->
                        remainingScoresToPost.remove(score)
                        stopLoading(apiError)
                    })
                } else {
                    remainingScoresToPost.remove(score)
                    SettingManager.getInstance().saveEscScore(score.idGolfer, idRound, score.holeNumber, score.officialOrUserScore)
                }
            }
        }

        // confirm once all scores are handled, give up after 10 checks
        scopeIO.launch {

            // 10 checks of 500 ms each wait about 5 s. If scores are still pending after that, no
            // confirm is sent. If `idRound` is null, nothing is ever removed from a non-empty
            // list.
            val maxWaitCycles = 10
            var currentWaitCycle = 1

            while (currentWaitCycle <= maxWaitCycles) {
                delay(500)
                if (remainingScoresToPost.isEmpty()) {
                    // Switches to the main thread, because `downloadScore` sets LiveData values
                    // with `value =`.
                    scopeMainThread.launch {
                        confirmResults()
                        downloadScore()
                    }
                    return@launch
                }
                currentWaitCycle++
            }
        }
    }

    /**
     * A failure gets one retry after 1 s. A second failure is reported through `stopLoading`.
     */
    fun confirmResults(attempt: Int = 1) {
        val idRound = flight.value?.roundId
        val idGolfer = currentIdGolfer
        val players = flight.value?.golfers?.map { it.id }
        if (idRound != null && players != null) {
            ApiCalls.confirmScorecardResult(idGolfer, players, idRound, {
                // success -> do nothing ...
            }, { apiError ->
                if (attempt == 1) {
                    scopeIO.launch {
                        delay(1000)
                        scopeMainThread.launch {
                            confirmResults(attempt + 1) // try again
                        }
                    }
                } else {
                    this.stopLoading(apiError) // stop loading after the retry failed
                }
            })
        }
    }

    /**
     * Rows are built in this order: the players header when both start time and golfers are known,
     * each hole followed by its subtotals, a spacer, the signature line when needed, and two
     * trailing spacers.
     */
    fun setupRows() {
        val rows = mutableListOf<ViewType>()

        // add player list header
        val startTimeLf = flight.value?.startTime
        val golfers = flight.value?.golfers
        if (startTimeLf != null && golfers != null) {
            rows.add(ViewType.Players(startTimeLf, golfers))
        }

        // add holes and subtotals
        holes.value?.let { holes ->
            holes.forEachIndexed { index, hole ->
                val holeNo = index + 1 // make holeNumbers starting with index 1
                rows.add(ViewType.Hole(hole))
                subtotals.value?.filter { it.hole == holeNo }?.forEach { sub ->
                    rows.add(ViewType.Subtotal(sub.name, sub.values))
                }
            }
        }

        rows.add(ViewType.Empty())

        val currentGolferId = this.currentIdGolfer
        val golfersForId = this.flight.value?.golfers
        if (golfersForId != null) {
            // True when the current golfer holds an unexpired signature. A null signature gives
            // false.
            var needsSIgnature = golfersForId.firstOrNull { it.id == currentGolferId }
                    ?.signature
                    ?.isSignatureExpired
                    ?.not() ?: false

            // Also true when the current golfer marks some golfer whose signature exists and has
            // not expired.
            signingPairs.value?.filter { it.idMarker == currentGolferId }?.forEach { p ->
                // check if current user is marker in signing pair
                golfersForId.firstOrNull { it.id == p.idGolfer && it.signature?.isSignatureExpired == false }
                        ?.let {
                            if (it.signature != null) {
                                needsSIgnature = true
                            }
                        }
            }

            // Flags any hole where a user-entered result exists and differs from the score, for
            // example a user's 5 against a score of 4.
            val hasIllegalEntries = holes.value?.any { hole ->
                hole.playerResults?.any {
                    it.conflictingUserResult != null && it.conflictingUserResult != it.score
                } ?: false
            } ?: false

            val pairs = signingPairs.value
            // The line also needs the loaded pairs, so it stays hidden until `downloadPairs` has
            // succeeded.
            if (needsSIgnature && pairs != null) {
                rows.add(ViewType.SignatureLine(golfersForId, pairs, currentGolferId, hasIllegalEntries))
            }
        }

        rows.add(ViewType.Empty())
        rows.add(ViewType.Empty())

        // Publishes the whole list in one assignment, so observers never see a half-built list.
        this.rows.value = rows
    }


    /**
     * `hole` is the 1-based hole after which the row appears. `values` holds one entry per golfer
     * in result order, with an empty string where a value is null.
     */
    data class SubtotalViewModel(
            val hole: Int,
            val name: String,
            val values: List<String>
    )

    /**
     * `type` is an integer row kind for the list UI. Spacer rows use -1.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_HOLE = 0
            val TYPE_SUBTOTAL = 1
            val TYPE_PLAYERS = 2
            val TYPE_HEADER = 4
            val TYPE_BUTTON = 5
            val TYPE_SIGNATURE = 6
            val TYPE_SIGN = 7
            val TYPE_EMPTY = -1
        }

        class Players(val startTime: LocalDateTime, val players: List<ScoringGolfer>): ViewType(TYPE_PLAYERS)
        class Hole(val hole: LiveScoringHoleViewModel): ViewType(TYPE_HOLE)
        class Subtotal(val name: String, val values: List<String>): ViewType(TYPE_SUBTOTAL)
        class Header(val text: String): ViewType(TYPE_HEADER)
        /**
         * `hasConflict` carries the illegal-entries result computed in `setupRows`.
         */
        class SignatureLine(val players: List<ScoringGolfer>, val pairs: List<SigningPair>, val currentGolferId: Int, val hasConflict: Boolean): ViewType(TYPE_SIGNATURE)
        class MakeSign(val toSign: ScoringGolfer): ViewType(TYPE_SIGN)
        class Empty(): ViewType(TYPE_EMPTY)
    }
}
