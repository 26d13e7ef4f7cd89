/*
 * Marker change option read by Gson; code defaults to an empty string, name to null.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarkerChangeReason(
        @Expose @SerializedName("Code") val code: String = "",
        @Expose @SerializedName("Name") val name: String? = null
)
