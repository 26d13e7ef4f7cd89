/*
 * Receives the live score dialog's outcome: cancelled, or changed hole results.
 */
package cz.seltevex.teetime.cgf.fragment.scorecard

import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore

interface LiveScoreEntryListener {
    fun onDismissed()
    fun onSelected(values: List<GolferLiveHoleScore>)
}
