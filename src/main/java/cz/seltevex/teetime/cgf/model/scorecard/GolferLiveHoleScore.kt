/*
 * Holds one golfer's live score on one hole, parsed by Gson, and derives display text and a result
 * category from it. A caller may attach a differing user-entered score, which changes the object
 * in place. officialOrUserScore and getScoreText then prefer or show that value, but resultType
 * reads only the official score. Score values of -1 and 0 are handled as special cases.
 */
package cz.seltevex.teetime.cgf.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GolferLiveHoleScore(
        @Expose @SerializedName("IdGolfer")
        var idGolfer: Int = 0,
        @Expose @SerializedName("HoleNumber")
        var holeNumber: Int = 0,
        @Expose @SerializedName("HoleLength")
        var holeLength: Int = 0,
        @Expose @SerializedName("IdHole")
        var idHole: Int = 0,
        @Expose @SerializedName("Par")
        var par: Int = 0,
        @Expose @SerializedName("PersonalPar")
        var personalPar: Int = 0,
        @Expose @SerializedName("Score")
        var score: Int = 0,
        @Expose @SerializedName("StableFord")
        var stableford: Int = 0,
        var conflictingUserResult: Int? = null
) {

    /**
     * Sets the field on this same instance and returns it for chaining. Passing null clears any
     * earlier value.
     */
    fun withConflictingUserScoreIfAny(score: Int?): GolferLiveHoleScore {
        this.conflictingUserResult = score
        return this
    }

    val officialOrUserScore: Int get() {
        return this.conflictingUserResult ?: this.score
    }

    fun getHcpShotsFormatted(): String {
        // For example, personalPar 6 on a par 4 gives "+2", and equal pars give an empty string.
        val res = personalPar-par
        if (res==0) {
            return ""
        }
        else if (res<0) {
            return res.toString()
        }
        else {
            return "+$res"
        }
    }

    fun getScoreText(): String {
        // When the user score differs, both scores are shown as official/user with a trailing "!"
        // and -1 printed as "--". When the official score is 0, only the user value is shown.
        if (conflictingUserResult != null &&
                (score != conflictingUserResult)) {
                if (score == -1) {
                    return " --/$conflictingUserResult !"
                } else if (score == 0) {
                    if (conflictingUserResult != null && conflictingUserResult == -1) {
                        return "--"
                    }
                    return "$conflictingUserResult"
                } else {
                    if (conflictingUserResult != null && conflictingUserResult == -1) {
                        return " $score/-- !"
                    }
                    return " $score/$conflictingUserResult !"
                }
        }
        if (score == -1) {
            return "--"
        } else if (score == 0) {
            return ""
        } else {
            return "$score"
        }
    }

    val resultType: ResultType get() {
        // For example, score 3 on a par 5 gives -2, an eagle, while score 1 on a par 3 also gives
        // -2 but counts as a hole in one.
        val diffPar = score - par
        if (score == 0) { return ResultType.none }
        if (score == -1) { return ResultType.other }
        when(diffPar){
            -4 -> { return ResultType.holeinone }
            -3 -> { return if (par == 4) ResultType.holeinone else ResultType.eagle } // on a par 4 this is a hole in one
            -2 -> { return if (par == 3) ResultType.holeinone else ResultType.eagle } // on a par 3 this is a hole in one
            -1 -> { return ResultType.birdie }
            0 -> { return ResultType.par }
            1 -> { return ResultType.bogey }
            2 -> { return ResultType.doubleBogey }
            3 -> { return ResultType.tripleBogey }
            else -> { return ResultType.other }
        }
    }

}
