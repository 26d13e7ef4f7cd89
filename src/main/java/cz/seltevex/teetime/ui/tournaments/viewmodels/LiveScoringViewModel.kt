/*
 * Holds the state of a tournament round's live scoring screen and wraps the ApiCalls requests it
 * needs. Setting idTournament starts a category download through a permanent observer. Flights,
 * marker changes, withdrawal and signing pairs need idTournamentRound and quietly do nothing
 * without it. Requests call startLoading first and pass stopLoading as the failure callback.
 * downloadPairs reads flights.value, so downloadFlights must have succeeded before a code is
 * verified.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.cgf.model.AdhocIdenity
import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.model.scorecard.ScoringFlight
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer
import cz.seltevex.teetime.cgf.model.scorecard.SigningPair
import cz.seltevex.teetime.cgf.model.scorecard.TournamentCategory
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.ws.ApiCalls
import java.util.Date

class LiveScoringViewModel(application: Application) : BasicViewModel(application) {

    val flights = MutableLiveData<List<ScoringFlight>?>(null)
    val categories = MutableLiveData<List<TournamentCategory>>(listOf())
    val idTournament = MutableLiveData<Int?>(null)

    var idTournamentRound: Int? = null
    var myFlightIndex: Int? = null

    var courseName: String? = null
    var tournamentName: String? = null
    var tournamentDate: Date? = null

    init {
        // Creates the view model scope up front
        viewModelScope
        // Every non-null tournament id set later re-downloads the categories; null values are
        // ignored.
        idTournament.observeForever {
            it?.let { downloadCategories() }
        }
    }

    fun downloadCategories() {
        val id = idTournament.value ?: return

        ApiCalls.getTournamentCategories(id, true, {
            categories.value = it.data
        }, ::stopLoading)
    }

    fun changeMarker(idNewMarker: Int, hole: Int, completion: () -> Unit) {
    val roundId = idTournamentRound ?: return

        startLoading()
        // Requires a signed-in primary identity, whose golfer id is sent as the player.
        ApiCalls.changeMarker(UserManager.getInstance().primaryIdentity!!.idGolfer, idNewMarker, roundId, hole, {
            stopLoading()
            completion()
        }, ::stopLoading)
    }

    fun withdraw(reason: String, completion: () -> Unit) {
        val roundId = idTournamentRound ?: return

        startLoading()
        ApiCalls.withdraw(UserManager.getInstance().primaryIdentity!!.idGolfer, roundId, reason, {
            stopLoading()
            completion()
        }, ::stopLoading)
    }

    fun getMyMarker(completion: (SigningPair) -> Unit) {
        val roundId = idTournamentRound ?: return
        startLoading()

        val idPlayer = UserManager.getInstance().primaryIdentity!!.idGolfer

        ApiCalls.getMyMarker(idPlayer, roundId, {
            stopLoading()
            // Of the returned pairs, only the one whose golfer is the signed-in player reaches
            // completion. If none matches, completion is skipped but loading still stops.
            it.data?.firstOrNull { s -> s.idGolfer == idPlayer }?.let(completion)
        }, ::stopLoading)
    }

    fun downloadFlights() {
        val roundId = idTournamentRound
        val tournamentId = idTournament.value
        val id = UserManager.getInstance().primaryIdentity?.idGolfer

        if (roundId == null || tournamentId == null || id == null) {
            return
        }

        startLoading()
        ApiCalls.getLiveScoringFlights(id, roundId, tournamentId, { result ->
            result.data?.let {
                // Each flight is stamped with the round id used in the request.
                it.forEach { flight ->
                    flight.roundId = roundId
                }

                // Without a signed-in identity, myFlightIndex keeps its previous value.
                UserManager.getInstance().primaryIdentity?.let { identity ->
                    val idGolfer = identity.idGolfer
                    // Flight of the signed-in golfer, falling back to the first one
                    val index = it.indexOfFirst { flight ->
                        flight.golfers?.any { golfer -> golfer.id == idGolfer } == true
                    }

                    // For a golfer in the third flight indexOfFirst gives 2. A golfer in no flight
                    // gives -1, which becomes 0.
                    myFlightIndex = index
                    if (myFlightIndex == -1) {
                        myFlightIndex = 0
                    }
                }
                flights.value = it
            }

            stopLoading()
        }, ::stopLoading)
    }

    fun verifyCode(code: String, completion: (AdhocIdenity, List<ScoringGolfer>) -> Unit) {
        startLoading()

        // Requires idTournament to be set; a null value throws here.
        ApiCalls.verifyTournamentCode(code, idTournament.value!!, {
            stopLoading()
            it.data?.let { data -> downloadPairs(data, completion) }
        }, ::stopLoading)
    }

    fun downloadPairs(golfer: AdhocIdenity, completion: (AdhocIdenity, List<ScoringGolfer>) -> Unit) {
        val id = golfer.idGolfer
        val roundId = idTournamentRound ?: return

        startLoading()
        ApiCalls.getSigningPairs(id, roundId, {
            it.data?.let { signingPairs ->
                val players = mutableListOf<ScoringGolfer>()

                // Pairs (5 marked by 7) and (7 marked by 9) with code golfer 5 give ids [5, 7, 5,
                // 9, 5]. The duplicates are harmless because ids is only checked for membership.
                val ids = signingPairs.map { it.idGolfer } + signingPairs.map { it.idMarker } +
                        listOf(golfer.idGolfer)

                // Requires downloaded flights. Players are collected in flight order, so golfers
                // appear in the order of the flights and of each flight's list.
                flights.value!!.forEach {
                    it.golfers?.let { golfers ->
                        players.addAll(golfers.filter { player -> ids.contains(player.id) })
                    }
                }

                completion(golfer, players)
            }

            stopLoading()
        }, ::stopLoading)
    }
}
