/*
 * Base envelope that maps Message and ResultCode. The Expose marks let the Expose-filtering Gson
 * from GsonFactory read these fields.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GeneralResponse(
        @Expose
        @SerializedName("Message")
        open val message: String,

        @Expose
        @SerializedName("ResultCode")
        open val resultCode: String
)
