/*
 * Models one golfer on a scorecard as read by Gson, with derived values for the display name, the
 * monogram and the tee color resource. Assigning a signature can turn editable off. Setting
 * editable to true afterwards would turn editing back on.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.cgf.R
import java.io.Serializable

class ScoringGolfer(
    @SerializedName("Editable")
    @Expose
    var editable: Boolean = false,

    @SerializedName("FirstName")
    @Expose
    var firstName: String = "",

    @SerializedName("LastName")
    @Expose
    var name: String = "",

    @SerializedName("IdGolfer")
    @Expose
    var id: Int = -1,

    @SerializedName("HCP")
    @Expose
    var hcp: String? = "",

    @SerializedName("TeeColorCode")
    @Expose
    var teeColor: String? = "",
) : Serializable {
    var signature: SignatureInfo? = null
        set(value) {
            field = value
            // A signature whose status blocks input turns editing off. Later assigning null or a
            // non-blocking signature leaves editable false.
            if (value != null && value.signatureStatusBlocksInput) {
                editable = false
            }
        }

    val teeColorResource: Int? get() {
        // A null code gives null, but the empty default and any unknown code fall to colorWhite,
        // while "WHITE" itself maps to almostWhite.
        return when (teeColor) {
            null -> null
            "ORANGE" -> R.color.orange
            "SILVER" -> R.color.silver
            "YELLOW" -> R.color.yellow
            "RED" -> R.color.red
            "BLUE" -> R.color.blue
            "GOLD" -> R.color.gold
            "JADE" -> R.color.jade
            "BLACK" -> R.color.black
            "GREEN" -> R.color.green
            "WHITE" -> R.color.almostWhite
            "BRONZE" -> R.color.bronze
            else -> R.color.colorWhite
        }
    }

    /**
     * name holds the JSON LastName, so "Novak" and "Jan" give "NOVAK Jan".
     */
    val fullName get() = "${name.uppercase()} ${firstName}"
    /**
     * Joins the first letters of the first and last name, so "Jan" and "Novak" give "JN"; an empty
     * name adds nothing.
     */
    fun getMonogram() = (firstName.firstOrNull() ?: "").toString() + (name.firstOrNull() ?: "").toString()
}
