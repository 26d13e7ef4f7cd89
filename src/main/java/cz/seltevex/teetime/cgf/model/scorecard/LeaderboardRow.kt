/*
 * Holds one leaderboard entry as Gson reads it from the JSON keys in the annotations, and derives
 * a position label and a display name from those fields.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaderboardRow(
        @SerializedName("FinalResult")
        @Expose
        var finalResult: LeaderboardResult? = null,
        @SerializedName("IdGolfer")
        @Expose
        var idGolfer: Int = -1,
        @SerializedName("FirstName")
        @Expose
        val firstName: String? = null,
        @SerializedName("LastName")
        @Expose
        val lastName: String? = null,
        @SerializedName("Name")
        @Expose
        val name: String? = null,
        @SerializedName("HcpBefore")
        @Expose
        var hcpBefore: String? = null,
        @SerializedName("OrderFrom")
        @Expose
        var orderFrom: Int = 0,
        @SerializedName("OrderTo")
        @Expose
        var orderTo: Int = 0,
        @SerializedName("PlayedHole")
        @Expose
        var playedHole: String? = null)
{
    /**
     * Shared positions have orderFrom different from orderTo and get a T prefix, so 3 and 5 give
     * "T3." while 4 and 4 give "4.".
     */
    val orderStr: String
        get() = (if (orderTo == orderFrom) "$orderFrom." else "T${orderFrom}.")

    val golferName: String
        get() = when {
            // Both names must be present, so "Novak" and "Jan" give "NOVAK Jan"; otherwise the
            // result is empty, and the name field is never used here.
            firstName != null && lastName != null -> "${lastName.uppercase()} $firstName"
            else -> ""
        }
}
