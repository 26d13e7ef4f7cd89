/*
 * Holds one handicap history row as Gson reads it from JSON, keeping most of its values as raw
 * strings. The getters with an x suffix turn these strings into display text: CR, PO and WHSHI get
 * one decimal place, and PCC gets a plus sign. The expanded flag holds the row's UI expand state
 * apart from the parsed data.
 */
package cz.seltevex.teetime.cgf.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull
import cz.seltevex.teetime.cgf.util.tinyDate
import org.threeten.bp.LocalDate
import java.text.DecimalFormat

data class HcpHistoryRecord(
    @Expose
    @SerializedName("PAR")
    val PAR: String?=null,
    @Expose
    @SerializedName("CR")
    val CR: String?=null,
    @Expose
    @SerializedName("SR")
    val SR: String?=null,
    @Expose
    @SerializedName("Strokes")
    val Strokes: String?=null,
    @Expose
    @SerializedName("Points")
    val Points: String?=null,
    @Expose
    @SerializedName("UHV")
    val UHV: String?=null,
    @SerializedName("PCC")
    @Expose
    val PCC: String?=null,
    @SerializedName("SU")
    @Expose
    val SU: String? = "0",
    @SerializedName("PO")
    @Expose
    val PO: String?=null,
    @Expose
    @SerializedName("WHSHI")
    val WHSHI: String?=null,
    @SerializedName("Date")
    @Expose
    val date: LocalDate?=null,
    @Expose
    @SerializedName("Course")
    val course: String? = null,
    @Expose
    @SerializedName("Tournament")
    val tournament: String? = null,
    @SerializedName("IdTournament")
    @Expose
    val idTournament: Int? = null,
    @Expose
    @SerializedName("IsTeamTournament")
    val isTeam: Boolean = false,
    @Expose
    @SerializedName("Indicator")
    val indicator: Int = 0,
    @Expose
    @SerializedName("OutstandingResult")
    val isOutstandingResult: Boolean = false
){
   /**
    * Declared in the body rather than the constructor, so the data class equals, hashCode and copy
    * ignore it, and a copy starts collapsed again.
    */
   val expanded = MutableLiveDataNonnull(false)
   /**
    * Gives an empty string when no date was parsed.
    */
   val dateFormatted get() = date?.tinyDate().orEmpty()

    fun getCRx(): String? {
        return convertToSingleDigitDecimal(this.CR)
    }

    fun getPOx(): String? {
        return convertToSingleDigitDecimal(this.PO)
    }

    fun getPCCx(): String? {
        // A positive whole number gains a sign, so "3" becomes "+3"; "0", "-2" and non-integers
        // such as "1.5" are returned unchanged.
        return PCC?.toIntOrNull()?.takeIf { it > 0 }?.let { "+$it" } ?: this.PCC
    }

    fun getWHSHIx(): String? {
        return convertToSingleDigitDecimal(this.WHSHI)
    }

   // Formats the value to one decimal place; values that are not numbers are returned unchanged
   private fun convertToSingleDigitDecimal(value: String?): String? {
       // Replacing the comma lets "12,34" parse as 12.34, which formats to "12.3"; DecimalFormat
       // uses the default locale's separator, so the output may show a comma again.
       return value?.replace(",", ".")?.toDoubleOrNull()?.let { decimalVal ->
           DecimalFormat("0.0").format(decimalVal)
       } ?: value
   }

}
