/*
 * Base for fragments that keep tournament categories and respond to radio-selector choices by
 * passing selected categories to selectCategory.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.cgf.fragment.scorecard.RadioSelectorListener
import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem
import cz.seltevex.teetime.cgf.model.scorecard.TournamentCategory
import cz.seltevex.teetime.cgf.user.BasicFragment

abstract class TournamentCategoryBasedFragment : BasicFragment(), RadioSelectorListener {
    /**
     * Starts as an empty list, so the first value observers receive is not null.
     */
    val categories = MutableLiveData<List<TournamentCategory>>(listOf())


    /**
     * Items of any other IBasicItem type are dropped without effect.
     */
    override fun onSelected(item: IBasicItem) {
        if (item is TournamentCategory) {
            selectCategory(item)
        }
    }


    open fun selectCategory(tournamentCategory: TournamentCategory) {
        TODO("Not yet implemented")
    }
}
