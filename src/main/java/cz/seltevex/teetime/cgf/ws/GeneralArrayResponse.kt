/*
 * Envelope whose Data field is read as a nullable list of T, beside Message and ResultCode.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeneralArrayResponse<T>(
        message: String,
        resultCode: String,
        @Expose
        @SerializedName("Data")
        val data: List<T>?
) : GeneralResponse(message, resultCode)
