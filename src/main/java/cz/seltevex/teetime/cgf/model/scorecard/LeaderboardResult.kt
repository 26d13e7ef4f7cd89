/*
 * One named leaderboard entry parsed by Gson, whose value may be null.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaderboardResult(
        @Expose @SerializedName("Name")
        var name: String = "",
        @Expose @SerializedName("Value")
        var value: String? = null
)
