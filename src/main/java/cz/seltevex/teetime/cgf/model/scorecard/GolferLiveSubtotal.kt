/*
 * One named subtotal tied to a hole; value stays null when the JSON omits it.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GolferLiveSubtotal(
		@Expose @SerializedName("Name")
		var name: String = "",
		@Expose @SerializedName("Hole")
		var hole: Int = 0,
		@Expose @SerializedName("Value")
		var value: String? = null
)
