/*
 * Gson-mapped pair of a golfer and the marker who signs their card, by id and name, defaulting to
 * 0 and "".
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SigningPair(
    @SerializedName("IdGolfer") @Expose val idGolfer: Int = 0,
    @SerializedName("IdMarker") @Expose val idMarker: Int = 0,
    @SerializedName("GolferName") @Expose val golferName: String = "",
    @SerializedName("MarkerName") @Expose val markerName: String = "",
)
