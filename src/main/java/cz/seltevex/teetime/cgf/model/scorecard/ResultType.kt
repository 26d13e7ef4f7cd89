/*
 * Lists hole-score categories as Gson reads them from JSON strings through @SerializedName, and
 * picks Android color resources for drawing each result.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.cgf.R

/**
 * value repeats each constant's JSON string, and albatross is spelled "ALBATROS" both in JSON and
 * in value.
 */
enum class ResultType(val value: String) {
    @SerializedName("HOLEINONE")
    holeinone("HOLEINONE"),
    @SerializedName("ALBATROS")
    albatross("ALBATROS"),
    @SerializedName("EAGLE")
    eagle("EAGLE"),
    @SerializedName("BIRDIE")
    birdie("BIRDIE"),
    @SerializedName("PAR")
    par("PAR"),
    @SerializedName("BOGEY")
    bogey("BOGEY"),
    @SerializedName("DBOGEY")
    doubleBogey("DBOGEY"),
    @SerializedName("TBOGEY")
    tripleBogey("TBOGEY"),
    @SerializedName("OTHER")
    other("OTHER"),
    @SerializedName("NONE")
    none("NONE");

    /**
     * Each constant except none has its own color, while none falls to the else branch and gets
     * light gray.
     */
    fun getBackgroundColor(): Int {
        return when (this) {
            holeinone -> R.color.hole_in_one
            albatross -> R.color.albatros
            eagle -> R.color.eagle
            birdie -> R.color.birdie
            par -> R.color.par
            bogey -> R.color.bogey
            doubleBogey -> R.color.d_bogey
            tripleBogey -> R.color.t_bogey
            other -> R.color.other
            else -> R.color.colorLightGray
        }
    }

    /**
     * Only other gets white text; every other result, none included, is drawn in black.
     */
    val foregroundColor: Int get() = when(this) {
        other -> R.color.colorWhite
        else -> R.color.colorBlack
    }
}
