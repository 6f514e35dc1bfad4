package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.dpbosskalyanapp.market.activityclass.WonHistoryActivity;

import java.util.Calendar;

/**
 * Opens a date picker on the history screen for one end of the date range. Mode 0 starts from
 * fromCalendar and reports to a mode-0 HistoryDateListener; any other mode uses toCalendar and
 * mode 1. Both dialogs cap the selectable date at the current time, so a future date can't be
 * picked. Storing and showing the chosen date is left to HistoryDateListener.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    private final int mode;

    private final WonHistoryActivity history;
    private final TextView dateView;

    public DatePickerClickListener(WonHistoryActivity history, TextView textView, int mode) {
        this.mode = mode;
        this.history = history;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        WonHistoryActivity history = this.history;
        TextView dateView = this.dateView;
        switch (mode) {
            case 0: {
                Calendar from = history.fromCalendar;
                // The dialog opens on the calendar's current year, zero-based month and day, so it
                // reopens on the last date picked for that end.
                DatePickerDialog dialog = new DatePickerDialog(history, android.R.style.Theme_Holo_Light_Panel,
                        new HistoryDateListener(history, dateView, 0), from.get(Calendar.YEAR),
                        from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                return;
            }
            default: {
                Calendar to = history.toCalendar;
                DatePickerDialog dialog = new DatePickerDialog(history, android.R.style.Theme_Holo_Light_Panel,
                        new HistoryDateListener(history, dateView, 1), to.get(Calendar.YEAR),
                        to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
                // The cap is taken when the click happens, so it is today's date at that moment.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                return;
            }
        }
    }
}
