package cz.seltevex.teetime.cgf.util

import org.threeten.bp.LocalDate

object DateHelperKotlin {

    /**
     * A null date gives null instead of a formatted string.
     */
    fun shortDate(date: LocalDate?): String? {
        return date?.shortDate()
    }

    fun tinyDate(date: LocalDate): String {
        return date.tinyDate()
    }

}

/**
 * Top-level form of LocalDate.shortDate(); a null date gives "".
 */
fun shortDate(date: LocalDate?): String = date?.shortDate() ?: ""
