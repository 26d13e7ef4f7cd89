/*
 * Shows a spinner-style date picker for a LocalDate and reports the choice through a
 * DatePickerDialogListener. The secondary constructor sets date and listener, which onCreateDialog
 * and the callbacks read. LocalDate is turned into the picker's year, zero-based month and day,
 * and back again, through a UTC Calendar and epoch millis. This keeps the device time zone from
 * shifting the day.
 */
package cz.seltevex.teetime.cgf.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog

import cz.seltevex.teetime.cgf.R

import java.util.Calendar
import java.util.TimeZone

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

class DatePickerFragment() : DialogFragment(), SupportedDatePickerDialog.OnDateSetListener {

    lateinit var date: LocalDate
    var maxDate: LocalDate? = null
    /**
     * Both lateinit fields are set only by the secondary constructor, and onCreate treats an
     * initialized listener as the sign that the fragment was built that way.
     */
    lateinit var listener: DatePickerDialogListener

    constructor(date: LocalDate, maxDate: LocalDate?, listener: DatePickerDialogListener) : this() {
        this.date = date
        this.maxDate = maxDate
        this.listener = listener
    }

    /**
     * Android recreates the dialog without arguments, after a rotation or a restored process. The
     * date and the listener are gone then, so the dialog closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::listener.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The date becomes UTC-midnight millis and is read back through a UTC Calendar;
        // Calendar.MONTH is zero-based, as the picker expects.
        c.timeInMillis = date.atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val dialog = SupportedDatePickerDialog(
            requireContext(),
            R.style.SpinnerDatePickerDialogTheme,
            this,
            year,
            month,
            day
        )

        // maxDate caps the picker at UTC midnight of that day; a null maxDate sets no limit.
        maxDate?.also { max ->
            dialog.datePicker.maxDate = max.atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
        }

        return dialog
    }

    /**
     * month arrives zero-based, as Calendar.set expects. The hour fields keep the current UTC time
     * of day, which stays under 24 hours, so toLocalDate returns the day that was picked.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        c.set(year, month, dayOfMonth)
        listener.onSelected(
            Instant
                .ofEpochMilli(c.time.time)
                .atOffset(ZoneOffset.UTC)
                .toLocalDate()
        )
    }

    /**
     * This also runs after a date is picked, not only on cancel, so the listener hears onDismissed
     * after onSelected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismissed()
    }

}
