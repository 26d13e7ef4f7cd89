/*
 * Base view model holding a non-null live list of category items and an admin flag.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull

import org.threeten.bp.LocalDateTime

abstract class CategoryBasedViewModel<T>(application: Application) : TournamentCategoryViewModel(application) {

    val data = MutableLiveDataNonnull<List<T>>(emptyList())

    var adminMode: Boolean = false

    init {
        // Stamps the inherited lastSync with the current local time as soon as the view model is
        // created.
        lastSync.value = LocalDateTime.now()
    }

}
