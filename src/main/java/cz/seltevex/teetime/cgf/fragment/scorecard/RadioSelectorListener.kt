/*
 * Receives the item the user picked in the radio selector dialog.
 */
package cz.seltevex.teetime.cgf.fragment.scorecard

import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem

interface RadioSelectorListener {
    fun onSelected(item: IBasicItem)
}
