/*
 * Looks up string resources through the application context from CgfApplication, in the current
 * locale or forced to English, and strips accents from text. english builds a separate
 * configuration context with the English locale on each call and leaves the app's own
 * configuration unchanged.
 */
package cz.seltevex.teetime.cgf.util

import android.content.res.Configuration

import androidx.annotation.StringRes

import cz.seltevex.teetime.cgf.CgfApplication

import java.text.Normalizer
import java.util.Locale

object StringHelperKotlin {

    fun localized(@StringRes resource: Int): String =
        CgfApplication.getContext().getString(resource)

    fun localizedOrEnglish(@StringRes resource: Int, isEnglish: Boolean): String {
        return if (isEnglish) {
            english(resource)
        } else {
            localized(resource)
        }
    }

    fun english(@StringRes resource: Int): String {
        return CgfApplication.getContext().createConfigurationContext(Configuration(CgfApplication.getContext().resources.configuration).apply {
            this.setLocale(Locale.ENGLISH)
        }).resources.getString(resource)
    }

    private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex deletes
     * the marks, so "č" becomes "c". Letters with no decomposition, such as "ø", stay as they are.
     */
    fun unaccent(s: CharSequence): String {
        val temp = Normalizer.normalize(s, Normalizer.Form.NFD)
        return REGEX_UNACCENT.replace(temp, "")
    }

}
