/*
 * Form row carrying only button text; it always reports that data is present and that its action
 * is shown.
 */
package cz.seltevex.teetime.cgf.view

class ButtonItem(val text: String) : FormItem {
    override fun getTitle() = text

    override fun getDescription(): String? = null

    override fun noData() = false

    override fun showAction() = true
}
