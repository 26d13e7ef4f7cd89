/*
 * Gson-mapped reply whose Categories array fills data, which stays null when that key is absent.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.cgf.model.scorecard.TournamentCategory

class LiveTournamentCategoriesResponse(message: String, resultCode: String, @Expose @SerializedName("Categories") val data: List<TournamentCategory>?) : GeneralResponse(message, resultCode)
