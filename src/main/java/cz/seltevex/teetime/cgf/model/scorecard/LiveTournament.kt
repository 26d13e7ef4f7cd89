/*
 * Carries a tournament's name, tournament id, round id and course name as Gson maps them from
 * JSON. The "CourseName" key fills the property course, and every property has a default.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveTournament(@SerializedName("Name")
                          @Expose
                          var name: String = "",
                          @SerializedName("IdTournament")
                          @Expose
                          var idTournament: Int = 0,
                          @SerializedName("IdTournamentRound")
                          @Expose
                          var idTournamentRound: Int = 0,
                          @SerializedName("CourseName")
                          @Expose
                          var course: String = "")
