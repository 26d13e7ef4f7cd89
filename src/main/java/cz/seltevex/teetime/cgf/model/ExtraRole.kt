/*
 * Describes an extra role with an optional expiry, a class and a type, mapped from the JSON fields
 * ValidTo, Class and Type. It also renders the expiry as a label.
 */
package cz.seltevex.teetime.cgf.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.util.localized
import cz.seltevex.teetime.cgf.util.shortDate

import org.threeten.bp.LocalDate

data class ExtraRole(
    @SerializedName("ValidTo")
    @Expose
    val validTo: LocalDate?,
    @SerializedName("Class")
    @Expose
    val roleClass: ExtraRoleClass,
    @SerializedName("Type")
    @Expose
    val roleType: ExtraRoleType
) {
    /**
     * This is declared in the body, so data-class equals, hashCode and copy ignore it. When true,
     * the English prefix is used instead of the localized one.
     */
    var internationalMode = false

    /**
     * Returns an empty string when validTo is null.
     */
    val formattedValidity: String
        get() {
            return if (validTo != null) {
                (if (internationalMode) "Valid until" else localized(R.string.VALID_TO)) + " " + shortDate(validTo)

            } else {
                ""
            }
        }
}
