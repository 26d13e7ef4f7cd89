/*
 * Single-method callback that receives the tapped item and can be written as a lambda.
 */
package cz.seltevex.teetime.ui.cgf

fun interface ClickListener<T> {
    fun onClick(value: T)
}
