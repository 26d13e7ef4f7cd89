/*
 * Gson-mapped signing state of a scorecard, whose flags combine the raw status string with the
 * marker and player signed booleans.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SignatureInfo(
    @SerializedName("SignedByMarker") @Expose val signedByMarker: Boolean = false,
    @SerializedName("SignedByPlayer") @Expose val signedByPlayer: Boolean = false,
    @SerializedName("SignatureStatus") @Expose val _status: String? = null
) : Serializable {

    val isSignatureOpen get() = _status == "Opened" || _status == "PartiallyConfirmed"

    val isSignatureLocked get() =
        signedByMarker || signedByPlayer || _status == "Expired" || _status == "Confirmed"

    val isSignatureExpired get() = _status == "Expired"

    /**
     * A partially confirmed card counts as open yet still blocks input: status
     * "PartiallyConfirmed" with neither signature gives open true, locked false, blocked true.
     */
    val signatureStatusBlocksInput get() =
        isSignatureLocked || _status == "PartiallyConfirmed"
}
