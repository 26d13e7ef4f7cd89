/*
 * A role type decoded from JSON by its constant name, with a fixed local-language label in text
 * and an English label in textEn.
 */
package cz.seltevex.teetime.cgf.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ExtraRoleType {
    @SerializedName("INSTRUCTOR")
    @Expose
    INSTRUCTOR,
    @SerializedName("TRAINER")
    @Expose
    TRAINER,
    @SerializedName("JURY")
    @Expose
    JURY;

    val text: String
        get() {
            return when (this) {
                INSTRUCTOR -> "Cvičitel"
                TRAINER -> "Trenér ČGF"
                JURY -> "Rozhodčí"
            }
        }

    /**
     * ExtraRoleClass.textEnFor takes this type to choose between its JURY and numbered wording.
     */
    val textEn: String
        get() {
            return when (this) {
                INSTRUCTOR -> "Instructor"
                TRAINER -> "CGF Golf Teacher"
                JURY -> "Rules Official"
            }
        }
}
