/*
 * Gson-mapped club membership on a card, with helpers for its validity text and HTML note.
 * internationalMode has no @Expose and sits in the class body, so it is never read from JSON and
 * is ignored by equals and copy. Callers set it to switch the validity text from localized strings
 * to fixed English.
 */
package cz.seltevex.teetime.cgf.user

import android.text.Html
import android.text.Spanned

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.util.shortDate

import org.threeten.bp.LocalDate

data class CgfCardClub(
    @Expose
    @SerializedName("Name")
    val clubName: String? = null,
    @Expose
    @SerializedName("MemberNumber")
    val memberNumber: String? = null,
    @Expose
    @SerializedName("QRCodeText")
    val qrText: String? = null,
    @Expose
    @SerializedName("Valid")
    val valid: Boolean = false,
    @Expose
    @SerializedName("Blocked")
    var blocked: Boolean = false,
    @Expose
    @SerializedName("ValidTo")
    val validTo: LocalDate? = null,
    @Expose
    @SerializedName("IsPresident")
    val isPresident: Boolean = false,
    @Expose
    @SerializedName("MemberCardNote")
    val memberCardNote: String? = null
) {
    var internationalMode: Boolean = false
    /**
     * Blocked wins over the date: blocked=true gives "Blocked" even with validTo set. Otherwise a
     * validTo gives "Valid until <shortDate>" in international mode, and with neither the result
     * is "".
     */
    fun getFormattedValidity(): String {
        if (blocked) {
            return if (internationalMode) "Blocked" else localized(R.string.BLOCKED_CLUB)
        }
        validTo?.let {
            val vt = if (internationalMode) "Valid until" else localized(R.string.VALID_TO)
            return "$vt ${shortDate(it)}"
        }
        return ""
    }

    /**
     * An empty note and a null note both return null; any other text is parsed in compact mode,
     * and this Html.fromHtml overload with flags needs API level 24.
     */
    fun getMemberCardNoteHtml(): Spanned? {
        if (memberCardNote == "") return null
        memberCardNote?.let {
            return Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        }
        return null
    }
}
