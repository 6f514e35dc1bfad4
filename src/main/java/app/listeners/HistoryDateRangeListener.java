package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dpbosskalyanapp.market.activityclass.WonHistoryActivity;

/**
 * Updates one end of the history date range and reloads at once. Mode 0 edits the end date and
 * rejects it with a toast when it falls before the start date; otherwise it stores toDate and
 * calls loadHistory. Any other mode sets the start date and reloads without comparing it to the
 * end date.
 */
public final class HistoryDateRangeListener implements DatePickerDialog.OnDateSetListener {

    private final WonHistoryActivity history;
    private final int mode;

    public HistoryDateRangeListener(WonHistoryActivity history, int mode) {
        this.mode = mode;
        this.history = history;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        WonHistoryActivity history = this.history;
        switch (mode) {
            case 0:
                // Fields 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH and Calendar.DAY_OF_MONTH.
                history.toCalendar.set(1, year);
                history.toCalendar.set(2, month);
                history.toCalendar.set(5, day);
                // The comparison uses full timestamps, e.g. a start date of the 10th and a pick of
                // the 9th is rejected, and history is not reloaded.
                if (history.toCalendar.getTimeInMillis() < history.fromCalendar.getTimeInMillis()) {
                    Toast.makeText(history, "To Date can't be smaller then From Date", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    history.toDate = history.toCalendar.getTime();
                    history.loadHistory();
                    return;
                }
            default:
                // The start date is set with no check against toCalendar, so it may end up after
                // the end date.
                history.fromCalendar.set(1, year);
                history.fromCalendar.set(2, month);
                history.fromCalendar.set(5, day);
                history.fromDate = history.fromCalendar.getTime();
                history.loadHistory();
        }
    }
}
