/*
 * Adds the nullable IdPersonalUser value to the message and result code that GeneralResponse
 * carries.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegistrationResponse(message: String, resultCode: String,
                           @Expose @SerializedName("IdPersonalUser") val idPersonalUser: Int?
): GeneralResponse(message, resultCode)
