/*
 * An Identity read from JSON through the "Name" and "Firstname" keys. Equality and hash use only
 * idGolfer, so it equals any Identity with the same idGolfer.
 */
package cz.seltevex.teetime.cgf.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdhocIdenity : Identity() {
    @SerializedName("Name")
    @Expose
    override var lastName: String = ""

    @SerializedName("Firstname")
    @Expose
    override var firstName: String = ""


    override fun equals(other: Any?): Boolean {
        if (other is Identity) {
            return idGolfer == other.idGolfer
        }

        return super.equals(other)
    }

    override fun hashCode(): Int = idGolfer.hashCode()
}
