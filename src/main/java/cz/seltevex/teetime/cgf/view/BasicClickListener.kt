/*
 * Callback with no argument, run when a bound button is tapped.
 */
package cz.seltevex.teetime.cgf.view

interface BasicClickListener {
    fun onClick()
}
