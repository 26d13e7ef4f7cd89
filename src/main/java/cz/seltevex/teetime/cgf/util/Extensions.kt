/*
 * Reads string resources through the application context held in CgfApplication and formats
 * LocalDate in the default locale. The Int extension only forwards to the top-level localized.
 * Both would otherwise compile to the same static JVM signature, which is why JvmName renames the
 * extension.
 */
package cz.seltevex.teetime.cgf.util

import androidx.annotation.StringRes

import cz.seltevex.teetime.cgf.CgfApplication

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

fun localized(@StringRes resource: Int): String = CgfApplication.mContext.getString(resource)

@JvmName("localizedExtension")
fun @receiver:StringRes Int.localized(): String = localized(this)

fun LocalDate.shortDate(): String {
    return DateTimeFormatter
        .ofLocalizedDate(FormatStyle.MEDIUM)
        .withLocale(Locale.getDefault())
        .format(this)
}

/**
 * Uses SHORT style and removes every plain space, so a formatted "1. 2. 24" becomes "1.2.24".
 */
fun LocalDate.tinyDate(): String {
    return DateTimeFormatter
        .ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
        .format(this)
        .replace(" ", "")
}
