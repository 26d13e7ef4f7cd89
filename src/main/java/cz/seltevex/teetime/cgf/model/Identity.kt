/*
 * Holds a golfer's identity for Gson and Java serialization. Equality and hashing rest on the
 * member number alone. isPrimary has no @Expose, so a Gson instance that serializes only exposed
 * fields leaves it out.
 */
package cz.seltevex.teetime.cgf.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

open class Identity : Serializable {

    @Expose
    @SerializedName("IdGolfer")
    var idGolfer: Int = 0

    @Expose
    @SerializedName("FirstName")
    open var firstName: String = ""

    @Expose
    @SerializedName("LastName")
    open var lastName: String = ""

    @Expose
    @SerializedName("MemberNumber")
    var memberNumber: String? = null

    @Expose
    @SerializedName("IdUser")
    var idUser: Int = -1

    @Expose
    @SerializedName("BanPublicRegistrations")
    var banPublicRegistrations: Boolean = false

    var isPrimary = false

    /**
     * With lastName "Novak" and firstName "Jan" this gives "NOVAK Jan", and golferName gives the
     * same text.
     */
    val fullName get() = "${lastName.uppercase(Locale.getDefault())} $firstName"
    /**
     * Empty names add nothing, so "Jan" and "" give "J".
     */
    val monogram get() = "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}"
    val golferName get() = "${lastName.uppercase(Locale.getDefault())} $firstName"

    /**
     * Two identities whose member numbers are both null also count as equal; anything that is not
     * an Identity falls back to the inherited equals.
     */
    override fun equals(other: Any?) = when (other) {
        is Identity -> other.memberNumber == this.memberNumber
        else -> super.equals(other)
    }

    override fun hashCode() = memberNumber?.hashCode() ?: 0
}
