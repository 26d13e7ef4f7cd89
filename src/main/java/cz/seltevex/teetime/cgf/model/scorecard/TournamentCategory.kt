/*
 * Gson-mapped tournament category usable as an IBasicItem. Its toString returns the name and its
 * value is always null, so anything that lists IBasicItem entries shows the category by name.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class TournamentCategory(
    @SerializedName("IdTournamentCategory") @Expose override var id: Int = 0,
    @SerializedName("Name") @Expose override var name: String = "",
    @SerializedName("Evaluation") @Expose val evalation: String? = null,
    @SerializedName("Capacity") @Expose var capacity: Int = 0,
    @SerializedName("OnlyForMembers") @Expose var onlyForMembers: Boolean = false,
    @SerializedName("IsTeamCategory") @Expose var isTeam: Boolean = false,
    @SerializedName("CountRegistered") @Expose var countRegistered: Int = 0
): IBasicItem, Serializable {
    override val value: String?
        get() = null

    override fun toString(): String {
        return name
    }

    companion object{
        /**
         * Sets only name and id on a default instance, so create("Men", 3) yields capacity 0,
         * isTeam false and countRegistered 0.
         */
        fun create(name: String, id: Int): TournamentCategory{
            val res = TournamentCategory()
            res.name = name
            res.id = id

            return res
        }
    }
}
