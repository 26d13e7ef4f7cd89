/*
 * Envelope reading a nullable HcpHistory from its field beside Message and ResultCode.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HcpHistoryResponse(
        message: String,
        resultCode: String,
        @Expose
        @SerializedName("HcpHistory")
        val data: HcpHistory?
) : GeneralResponse(message, resultCode)
