/*
 * A role class decoded from the JSON values "1", "2", "3", "FOREIGN" and "INTERNATIONAL". It has a
 * fixed local-language label and an English label that depends on the role type.
 */
package cz.seltevex.teetime.cgf.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ExtraRoleClass {
    @SerializedName("1")
    @Expose
    ONE,
    @SerializedName("2")
    @Expose
    TWO,
    @SerializedName("3")
    @Expose
    THREE,
    @SerializedName("FOREIGN")
    @Expose
    FOREIGN,
    @SerializedName("INTERNATIONAL")
    @Expose
    INTERNATIONAL;

    /**
     * A local-language label that does not depend on the role type.
     */
    val text: String
        get() {
            return when (this) {
                ONE -> "1. třídy"
                TWO -> "2. třídy"
                THREE -> "3. třídy"
                FOREIGN -> "Cizinec"
                INTERNATIONAL -> "Mezinárodní"
            }
        }

    /**
     * JURY gets named levels, so ONE gives "National Level"; every other type gets numbered
     * levels. FOREIGN and INTERNATIONAL read the same either way.
     */
    fun textEnFor(type: ExtraRoleType): String {
        return when(type) {
            ExtraRoleType.JURY -> {
                when (this) {
                    ONE -> "National Level"
                    TWO -> "Regional Level"
                    THREE -> "Club Level"
                    FOREIGN -> "Foreigner"
                    INTERNATIONAL -> "International Level"
                }
            } else -> {
                when (this) {
                    ONE -> "Level 1"
                    TWO -> "Level 2"
                    THREE -> "Level 3"
                    FOREIGN -> "Foreigner"
                    INTERNATIONAL -> "International Level"
                }
            }
        }
    }
}
