/*
 * Minimal item contract exposing a nullable title, which is null unless overridden.
 */
package cz.seltevex.teetime.cgf.view

interface TitledItem {
    fun getTitle(): String? = null
}
