/*
 * Generic callback that hands the clicked value of type T to the handler.
 */
package cz.seltevex.teetime.cgf.view

interface ClickListener<T> {
    fun onClick(value: T)
}
