/*
 * Gson model of a handicap history: the handicap, the list of records, the home club and the
 * member number.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.cgf.model.HcpHistoryRecord

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for fields absent from the JSON.
 */
data class HcpHistory(
        @Expose
        @SerializedName("HCP")
        var hcp: String? = null,

        @Expose
        @SerializedName("HcpRecords")
        var records: List<HcpHistoryRecord> = listOf(),

        @Expose
        @SerializedName("HomeClub")
        var homeClub: String? = null,

        @Expose
        @SerializedName("MemberNumber")
        var memberNumber: String? = null
)
