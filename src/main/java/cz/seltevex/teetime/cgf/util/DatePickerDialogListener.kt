/*
 * Callback for DatePickerFragment: onSelected receives the picked date, and onDismissed fires when
 * the dialog closes.
 */
package cz.seltevex.teetime.cgf.util

import org.threeten.bp.LocalDate

interface DatePickerDialogListener {
    fun onSelected(date: LocalDate)
    fun onDismissed()
}
