/*
 * Envelope whose Data field holds one nullable value of T, beside Message and ResultCode.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeneralObjectResponse<T>(
        message: String,
        resultCode: String,
        @Expose
        @SerializedName("Data")
        val data: T?
) : GeneralResponse(message, resultCode)
