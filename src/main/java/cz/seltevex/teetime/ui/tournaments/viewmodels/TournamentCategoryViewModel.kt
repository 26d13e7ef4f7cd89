/*
 * Holds a tournament's category list and the selected category, and re-runs download whenever the
 * selection changes. On construction it registers two observers. The one on categories keeps the
 * current selection if its id is still in the new list and otherwise selects the first entry. The
 * one on category calls download. The list arrives through setCategories, and subclasses supply
 * the fetching and data by overriding download and getData.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.cgf.model.scorecard.TournamentCategory
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.util.observeForeverFreshly

import org.threeten.bp.LocalDateTime

import kotlinx.coroutines.launch

open class TournamentCategoryViewModel(application: Application) : BasicViewModel(application, true) {
    var communityId: Int? = null
    var tournamentId: Int? = null

    val lastSync = MutableLiveData<LocalDateTime>(null)

    val categories = MutableLiveDataNonnull<List<TournamentCategory>>(listOf())
    val category = MutableLiveData<TournamentCategory>(null)

    init {
        viewModelScope.launch {
            // Keep the selected category if it is still present, otherwise select the first one
            categories.observeForeverFreshly(Observer { newCategories ->
                if (category.value != newCategories.firstOrNull()) {
                    // With no selection the id falls back to 0. For example, selected id 5 with
                    // new ids [3, 5] keeps 5, while new ids [3, 4] switch the selection to 3.
                    val selectedCategory = newCategories.find { it.id == (category.value?.id
                        ?: 0) }

                    if (selectedCategory == null) {
                        category.value = newCategories.firstOrNull()
                    }
                }
            })

            category.observeForeverFreshly(Observer {
                // Also fires when the categories observer above replaces the selection.
                download()
            })
        }
    }

    open fun setCategories(categories: List<TournamentCategory>) {
        this.categories.value = categories
    }

    open fun getData(): List<Any>? {
        // The base class has no data; subclasses override this.
        return null
    }

    open fun download() {

    }
}
