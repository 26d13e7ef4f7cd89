/*
 * Form row contract whose defaults give no description, no image, data present and no action.
 */
package cz.seltevex.teetime.cgf.view

import cz.seltevex.teetime.cgf.user.ImageData

interface FormItem : TitledItem {
    fun getDescription(): String? = null
    fun getImageData(): ImageData? = null
    fun noData(): Boolean = false
    fun showAction(): Boolean = false
}
