/*
 * Fetches the live leaderboard for the selected category and publishes its rows, an empty-data
 * flag and the loading state to observers.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.ws.ApiCalls

import java.util.Date

class LiveScoringLeaderboardViewModel(application: Application) :
    CategoryBasedViewModel<LeaderboardRow>(application) {

    init {
        noDataMessage =
            localized(R.string.NO_RESULTS)
    }

    var tournamentName: String? = null
    var tournamentDate: Date? = null
    var courseName: String? = null

    override fun download() {
        // Without a selected category no request is sent and loading never starts.
        val category = category.value ?: return

        val categoryId = category.id
        startLoading()

        ApiCalls.getLiveLeaderboard(
            categoryId,
            -1,
            {
                // A response without data leaves both the rows and the empty flag unchanged.
                it.data?.let { data ->
                    this.data.value = data
                    noData.value = data.isEmpty()
                }
                // Loading stops on success either way, while the failure callback passes its
                // argument to stopLoading.
                stopLoading()
            },
            { stopLoading(it) })
    }


}
