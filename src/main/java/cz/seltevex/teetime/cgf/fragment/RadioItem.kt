/*
 * Named, numbered list entry that may carry an image, a value and an action flag.
 */
package cz.seltevex.teetime.cgf.fragment

import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem
import cz.seltevex.teetime.cgf.user.ImageData

class RadioItem(
    override var name: String,
    val showAction: Boolean = true,
    override var id: Int,
    val image: ImageData? = null,
    override val value: String? = null
) : IBasicItem
