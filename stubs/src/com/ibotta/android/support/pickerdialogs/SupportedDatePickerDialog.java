// Stand-in for com.ibotta:support-pickerdialogs (not served by any registry here): a date picker
// dialog on the platform DatePickerDialog; the theme passed in chooses the spinner look.
package com.ibotta.android.support.pickerdialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.annotation.StyleRes;

public class SupportedDatePickerDialog extends DatePickerDialog {

    public SupportedDatePickerDialog(Context context, @StyleRes int themeResId,
            OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener == null ? null : listener::onDateSet, year, monthOfYear,
                dayOfMonth);
    }

    /** Called with the picked date when the user confirms it (month is zero-based). */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
