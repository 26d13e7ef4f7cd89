/*
 * Keeps the list for a radio-style selector and narrows it as the user types. Callers set allItems
 * to the full list. Each change of searchTerm then puts either that list or a filtered copy into
 * items, and title is also exposed to the view.
 */
package cz.seltevex.teetime.cgf.fragment.scorecard

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.util.StringHelperKotlin

import java.util.Locale

class RadioSelectorViewModel(application: Application): BasicViewModel(application) {
    val items = MutableLiveData<List<IBasicItem>>()
    val searchTerm = MutableLiveData<String>()
    val title = MutableLiveData<String?>(null)

    /**
     * This is the list that filtering works from; while it is null, search changes leave items
     * unchanged.
     */
    var allItems: List<IBasicItem>? = null

    init {
        // The observer is registered forever, so filtering runs on every searchTerm assignment and
        // does not depend on a lifecycle owner being active.
        searchTerm.observeForever { searchTerm ->
            if (searchTerm.isEmpty() || searchTerm.length < 3) {
                // reset
                allItems?.let {
                    // Terms shorter than three characters, such as "ja", bring back the full list.
                    items.value = it
                }
            }
            else {
                val unaccented = StringHelperKotlin.unaccent(searchTerm)
                // lowercase
                val term = unaccented.toLowerCase(Locale.getDefault())
                // find items with a word starting with the term
                allItems?.let {
                    items.value = ArrayList<IBasicItem>().apply {
                        for (item in it) {
                            val unaccentedName = StringHelperKotlin.unaccent(item.name.toLowerCase(Locale.getDefault()))

                            // should start with the term or have a part that starts with the term
                            val parts = unaccentedName.split(" ")
                            // For example, "jan novak" splits into "jan" and "novak", so the term
                            // "nov" matches the second word. The break adds each item at most
                            // once.
                            for (part in parts) {
                                if (part.startsWith(term)) {
                                    add(item)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
