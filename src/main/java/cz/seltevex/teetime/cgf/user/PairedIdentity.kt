/*
 * Gson-mapped paired golfer that converts to an Identity, with a missing name or member number
 * turned into an empty string and a missing golfer id left as -1.
 */
package cz.seltevex.teetime.cgf.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.cgf.model.Identity

data class PairedIdentity(
	@Expose
	@SerializedName("Firstname") val firstName: String? = null,
	@Expose
	@SerializedName("Surname") val surname: String? = null,
	@Expose
	@SerializedName("MemberNumber") val memberNumber: String? = null,
	@Expose
	@SerializedName("IdGolfer") val idGolfer: Int = -1
) {
	/**
	 * idUser is not set on the result.
	 */
	fun toIdentity() = Identity().apply {
		idGolfer = this@PairedIdentity.idGolfer
		firstName = this@PairedIdentity.firstName ?: ""
		lastName = this@PairedIdentity.surname ?: ""
		memberNumber = this@PairedIdentity.memberNumber ?: ""
	}
}
