/*
 * Gson-mapped login reply carrying the golfer's name, member number and ids alongside the
 * GeneralResponse status fields.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The -1 id defaults apply only when this constructor runs, and Gson can create the object without
 * calling it, which would leave those ids at 0.
 */
class LoginResponse(message: String, resultCode: String,
                    @Expose @SerializedName("FirstName") val firstName: String? = null,
                    @Expose @SerializedName("Surname") val surname: String? = null,
                    @Expose @SerializedName("MemberNumber") val memberNumber: String? = null,
                    @Expose @SerializedName("IdPersonalGolfer") val idGolfer: Int = -1,
                    @Expose @SerializedName("IdPersonalUser") val idUser: Int = -1) : GeneralResponse(message, resultCode)
