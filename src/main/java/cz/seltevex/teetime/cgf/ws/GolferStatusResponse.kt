/*
 * Envelope for a golfer's state string and the BanPublicReg flag, with existence derived from the
 * state.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GolferStatusResponse(
        message: String,
        resultCode: String,
        @Expose
        @SerializedName("State")
        val state: String?,
        @Expose
        @SerializedName("BanPublicReg")
        val banPublicReg: Boolean
) : GeneralResponse(message, resultCode) {
    /**
     * Only the exact string NONE yields false, so a null state counts as existing.
     */
    val exists: Boolean get() = state != "NONE"
}
