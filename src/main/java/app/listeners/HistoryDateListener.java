package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dpbosskalyanapp.market.activityclass.WonHistoryActivity;

import java.util.Calendar;

/**
 * Receives the date picked in a history date dialog. Mode 0 updates fromCalendar and fromDate; any
 * other mode updates toCalendar and toDate. Either way, the formatted date is shown in dateView.
 * It neither reloads the history nor checks that the range is in order.
 */
public final class HistoryDateListener implements DatePickerDialog.OnDateSetListener {

    private final int mode;

    private final WonHistoryActivity history;
    private final TextView dateView;


    public HistoryDateListener(WonHistoryActivity history, TextView textView, int mode) {
        this.mode = mode;
        this.history = history;
        this.dateView = textView;

    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        WonHistoryActivity history = this.history;
        TextView dateView = this.dateView;

        switch (mode) {
            case 0:
                Calendar from = history.fromCalendar;
                // set(year, month, day) keeps the existing time-of-day fields; the month is
                // zero-based as DatePicker reports it, e.g. picking March gives 2.
                from.set(year, month, day);
                history.fromDate = from.getTime();
                // The shown text is formatted from the same Date that was stored, so the field and
                // the label stay in step.
                String formattedDate = history.dateFormat.format(history.fromDate);
                dateView.setText(formattedDate);
                return;
            default:
                Calendar to = history.toCalendar;
                to.set(year, month, day);
                history.toDate = to.getTime();
                String formattedDate1 = history.dateFormat.format(history.toDate);
                dateView.setText(formattedDate1);
        }
    }
}
