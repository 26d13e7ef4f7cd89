/*
 * Fetches the list of live tournaments into observable state and verifies a voucher code for a
 * chosen tournament, storing the returned identity as the user's primary one. Both requests go
 * through ApiCalls with a success and an error callback, and each path ends the loading state
 * through stopLoading.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.model.scorecard.LiveTournament
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.ws.ApiCalls

class LiveTournamentsViewModel(application: Application) : BasicViewModel(application) {
    /**
     * Stays null until the first successful download, so observers can tell "not loaded yet" from
     * an empty list.
     */
    val tournaments: MutableLiveData<List<LiveTournament>?> = MutableLiveData(null)

    fun download() {
        ApiCalls.getLiveTournaments(
            { result ->
                tournaments.value = result.data
                stopLoading()
            },
            { error -> stopLoading(error) })
    }

    fun verifyVoucherCode(code: String, tournament: LiveTournament, completion: () -> Unit) {
        ApiCalls.verifyTournamentCode(code, tournament.idTournament, { result ->
            UserManager.getInstance().setPrimaryIdentity(result.data)
            // Runs after the primary identity is set, so the caller already sees the new identity,
            // and before the loading state ends.
            completion()
            stopLoading()
        }, { error -> stopLoading(error) })
    }
}
