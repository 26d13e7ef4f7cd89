/*
 * Golfer identity read by Gson from Name, Surname and IdGolfer; every field is mutable, nullable
 * and defaults to null.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Membership(
        @Expose @SerializedName("Name") var name: String? = null,
        @Expose @SerializedName("Surname") var surname: String? = null,
        @Expose @SerializedName("IdGolfer") var idGolfer: Int? = null
)
