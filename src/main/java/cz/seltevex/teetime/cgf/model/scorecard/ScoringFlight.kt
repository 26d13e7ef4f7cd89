/*
 * Models a flight of golfers with its number, id and start time as read by Gson. It is
 * Serializable, and its ScoringGolfer entries are too, so a whole flight can go through Java
 * serialization.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import java.io.Serializable

/**
 * Model reprezentujÃ­ fligth/flighty na detail turnaje
 */
class ScoringFlight(
        @SerializedName("FlightGolfers")
        @Expose
        var golfers: List<ScoringGolfer>? = null,
        @SerializedName("FlightNum")
        @Expose
        var number: Int = 0,
        @SerializedName("IdFlight")
        @Expose
        var id: String = "",
        @SerializedName("StartTime")
        @Expose
        var startTime: LocalDateTime? = null) : Serializable {
    /**
     * roundId has no Gson annotations like the constructor properties, and it stays 0 until code
     * assigns it.
     */
    var roundId = 0
}
