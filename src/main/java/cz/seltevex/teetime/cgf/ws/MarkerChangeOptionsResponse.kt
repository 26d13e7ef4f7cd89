/*
 * Gson-mapped reply whose MarkerChangeOptions array fills data, which is null when that key is
 * absent.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarkerChangeOptionsResponse(message: String, resultCode: String, @Expose @SerializedName("MarkerChangeOptions") val data: List<MarkerChangeReason>?) : GeneralResponse(message, resultCode)
