/*
 * Extends GeneralResponse with an optional Membership payload read from the Membership key.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MembershipResponse(
	message: String,
	resultCode: String,
	@Expose @SerializedName("Membership") val data: Membership?
): GeneralResponse(message, resultCode)
