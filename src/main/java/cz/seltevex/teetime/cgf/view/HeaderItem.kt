/*
 * Section header row whose two optional callbacks are wired to the edit and delete buttons by
 * HeaderViewHolder.
 */
package cz.seltevex.teetime.cgf.view

class HeaderItem(val header: String, val action1: (() -> Unit)? = null, val action2: (() -> Unit)? = null) : FormItem {
    override fun getTitle() = header

    override fun getDescription(): String? = null

    override fun noData() = false

    override fun showAction() = false
}
