/*
 * Groups one golfer's live hole scores, subtotals and signature status for Gson. The lists and the
 * signature stay null when absent.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GolferLiveResult(
        @Expose @SerializedName("Results")
        var results: List<GolferLiveHoleScore>? = null,
        @Expose @SerializedName("IdGolfer")
        var idGolfer: Int = 0,
        @Expose @SerializedName("SubTotals")
        var subtotal: List<GolferLiveSubtotal>? = null,
        @Expose @SerializedName("SignatureStatus")
        var signature: SignatureInfo? = null
)
