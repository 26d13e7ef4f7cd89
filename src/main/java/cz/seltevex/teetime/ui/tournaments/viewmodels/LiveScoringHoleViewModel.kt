/*
 * Bundles one hole's live-scoring data and, on construction, marks the signed-in golfer's entry
 * with the user's own result.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import cz.seltevex.teetime.cgf.model.UserManager
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer

data class LiveScoringHoleViewModel(
    val userResult: Int?,
    val playerResults: List<GolferLiveHoleScore>,
    val players: List<ScoringGolfer>
) {

    init {
        playerResults.forEach {
            // Only entries whose golfer ID matches the primary identity are touched, and each gets
            // userResult copied on, even when it is null.
            if (it.idGolfer == UserManager.getInstance().primaryIdentity.idGolfer)
                it.conflictingUserResult = userResult
        }
    }

}
