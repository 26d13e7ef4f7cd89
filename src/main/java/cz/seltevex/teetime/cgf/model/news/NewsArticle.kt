/*
 * Holds one news item parsed by Gson and turns its raw fields into display values: an optional
 * image wrapper and a reformatted timestamp string.
 */
package cz.seltevex.teetime.cgf.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.cgf.user.ImageData

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

data class NewsArticle(
        @Expose @SerializedName("id") val id: Int,
        @Expose @SerializedName("category") val category: ArticleCategory,
        @Expose @SerializedName("categoryCaption") val categoryCaption: String,
        @Expose @SerializedName("caption") val caption: String,
        @Expose @SerializedName("datetime") val datetime: String,
        @Expose @SerializedName("url") val url: String,
        @Expose @SerializedName("perex") val perex: String,
        @Expose @SerializedName("image") val imageUrl: String?
) {

    fun getImageData(): ImageData? {
        // Returns null when the JSON had no image; otherwise it wraps the URL.
        imageUrl?.let {
            return ImageData(url = imageUrl)
        } ?: run {
            return null
        }
    }

    fun getDateTimeFormatted(): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Throws a parse exception if datetime does not match the year-month-day
        // hour:minute:second pattern. The output drops the seconds and the leading zeros of day
        // and month.
        val dateTime = LocalDateTime.parse(datetime, formatter)
        val formatterDateTime = DateTimeFormatter.ofPattern("d.M.yyyy HH:mm")
        return dateTime.format(formatterDateTime)
    }
}
