package cz.seltevex.teetime.cgf.user

/**
 * The image comes from an optional resource id or an optional url; tint and isNew default to
 * false.
 */
open class ImageData(resourceId:Int? = null, url:String? = null, tint: Boolean = false, isNew: Boolean = false) {
    val resourceId:Int? = resourceId
    val url = url
    val tint = tint
    val isNew = isNew
}
