/*
 * Gson-mapped member card holding the holder's name, handicap, home club and club list, with
 * helpers that format them for display. downloadDate lives in the class body, so it stays out of
 * equals, hashCode, toString and copy and must be set separately after construction.
 */
package cz.seltevex.teetime.cgf.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.cgf.model.ExtraRole
import cz.seltevex.teetime.cgf.util.shortDate

import org.threeten.bp.LocalDate

data class CgfCard(

    @Expose
    @SerializedName("BackGroundUrl")
    val backgroundUrl: String? = null,

    @Expose
    @SerializedName("Clubs")
    val clubs: List<CgfCardClub>? = null,

    @Expose
    @SerializedName("FullName")
    val fullName: String? = null,

    @Expose
    @SerializedName("HCP")
    val hcp: String? = null,

    @Expose
    @SerializedName("HomeClub")
    val homeClub: CgfCardClub? = null,

    @Expose
    @SerializedName("ExtraRoles")
    val extraRoles: List<ExtraRole>? = null
) {

    @Expose
    @SerializedName("DownloadDate")
    var downloadDate: LocalDate? = null

    /**
     * Gives the date with a leading colon, e.g. ": <shortDate>", meant to follow a label; it is
     * null when no date is set.
     */
    fun getDownloadDateFormatted(): String? = downloadDate?.let {
        ": ${shortDate(it)}"
    }

    /**
     * A handicap of "12.4" gives "HCP: 12.4"; a null handicap gives an empty string rather than
     * null.
     */
    fun getHcpString(): String {
        hcp?.let {
            return "HCP: $it"
        }
        return ""
    }

    val image: ImageData
        get() = ImageData(null, backgroundUrl)

}
