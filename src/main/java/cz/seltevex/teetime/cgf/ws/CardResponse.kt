/*
 * Response envelope adding a nullable card, read from the CGFCard field, to the shared message and
 * result code.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.cgf.user.CgfCard

class CardResponse(
        message: String,
        resultCode: String,
        @Expose
        @SerializedName("CGFCard")
        val data: CgfCard?
) : GeneralResponse(message, resultCode)
