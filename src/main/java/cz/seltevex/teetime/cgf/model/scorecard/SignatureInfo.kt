package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SignatureInfo(
    @SerializedName("SignedByMarker") @Expose val signedByMarker: Boolean = false,
    @SerializedName("SignedByPlayer") @Expose val signedByPlayer: Boolean = false,
    @SerializedName("SignatureStatus") @Expose val _status: String? = null
) : Serializable {

    fun isSignatureOpen() = _status == "Opened" || _status == "PartiallyConfirmed"

    /**
     * A signature from either side locks the card even while the status still reads Opened.
     */
    fun isSignatureLocked() =
        signedByMarker || signedByPlayer || _status == "Expired" || _status == "Confirmed"

    fun isSignatureExpired() = _status == "Expired"

    /**
     * PartiallyConfirmed counts as open yet still blocks input, so input stays editable only while
     * the status is Opened and nothing is signed.
     */
    fun getSignatureStatusBlocksInput() =
        isSignatureLocked() || _status == "PartiallyConfirmed"
}
