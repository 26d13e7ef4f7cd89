/*
 * Extends GeneralResponse's message and result code with the paired golfer identities from the
 * IdentGolfers key, null when absent.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.cgf.user.PairedIdentity

class PairedIdentitiesResponse(message: String, resultCode: String,
                               @Expose @SerializedName("IdentGolfers") val identities: List<PairedIdentity>? = null
): GeneralResponse(message, resultCode)
