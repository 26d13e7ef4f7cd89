/*
 * Gson constants for the news article categories, each mapped to its lowercase JSON name.
 */
package cz.seltevex.teetime.cgf.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ArticleCategory {
    @Expose @SerializedName("short")
    SHORT,
    @Expose @SerializedName("video")
    VIDEO,
    @Expose @SerializedName("actual")
    ACTUAL
}
