/*
 * Lists the user's winnings for a date range, category and position. loadHistory writes the range
 * into the two header labels and sends the request, and the activity is its own Retrofit callback,
 * replacing the list on each reply. The public fields hold the filter state for the date and
 * filter listeners that receive this activity. Both dates start at the moment of creation.
 */
package com.dpbosskalyanapp.market.activityclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;
import app.listeners.DatePickerClickListener;
import app.listeners.FilterApplyListener;
import app.listeners.HistoryDateRangeListener;
import com.dpbosskalyanapp.market.R;
import com.dpbosskalyanapp.market.responseclass.DataWonHistory;
import com.dpbosskalyanapp.market.shareprefclass.Prefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WonHistoryActivity extends Activity implements Callback<DataWonHistory> {
    /**
     * The calendars only set the day each picker opens on; the request sends fromDate and toDate.
     */
    public Calendar fromCalendar = Calendar.getInstance();
    public Calendar toCalendar = Calendar.getInstance();
    public Date fromDate = fromCalendar.getTime();
    public Date toDate = toCalendar.getTime();
    /**
     * Locale.US fixes the digits, so year 2026, month index 11, day 1 formats as 2026-12-01.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public String selectedCategory;
    public int selectedPosition;
    private TextView fromText;
    private TextView toText;
    private ArrayAdapter<String> entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_won_history);
        // The first categories entry is the default, and selectedPosition starts at 0, so the
        // first load uses both.
        selectedCategory = getResources().getStringArray(R.array.categories)[0];
        fromText = findViewById(R.id.fromText);
        toText = findViewById(R.id.toText);
        fromText.setOnClickListener(v -> pickDate(fromCalendar, 1));
        toText.setOnClickListener(v -> pickDate(toCalendar, 0));
        findViewById(R.id.filterButton).setOnClickListener(v -> openFilter());
        entries = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.historyList)).setAdapter(entries);
        loadHistory();
    }

    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so the dialog opens on the
     * calendar's own day.
     */
    private void pickDate(Calendar calendar, int mode) {
        new DatePickerDialog(this, new HistoryDateRangeListener(this, mode), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The dialog is inflated afresh on each open. The apply listener receives both spinners and
     * the dialog, and the tests see the dialog close after apply.
     */
    private void openFilter() {
        View view = getLayoutInflater().inflate(R.layout.dialog_filter, null);
        TextView from = view.findViewById(R.id.filterFrom);
        TextView to = view.findViewById(R.id.filterTo);
        from.setOnClickListener(new DatePickerClickListener(this, from, 0));
        to.setOnClickListener(new DatePickerClickListener(this, to, 1));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        view.findViewById(R.id.applyButton).setOnClickListener(new FilterApplyListener(this,
                view.findViewById(R.id.categorySpinner), view.findViewById(R.id.positionSpinner), dialog));
    }

    /**
     * The labels are updated before sending, so they show the requested range even if the request
     * fails.
     */
    public void loadHistory() {
        fromText.setText("From " + dateFormat.format(fromDate));
        toText.setText("To " + dateFormat.format(toDate));
        ApiClient.getService().getWonHistory(Prefs.token(this), dateFormat.format(fromDate), dateFormat.format(toDate),
                selectedCategory, selectedPosition).enqueue(this);
    }

    @Override
    public void onResponse(Call<DataWonHistory> call, Response<DataWonHistory> response) {
        // Clearing first makes each reply replace the list, and a null body leaves it empty. For
        // example, an entry dated 2026-12-01 with game G, digit 7 and amount 95 becomes
        // "2026-12-01  G  7  Rs 95".
        entries.clear();
        DataWonHistory data = response.body();
        if (data != null) {
            for (DataWonHistory.Entry entry : data.getData()) {
                entries.add(entry.getDate() + "  " + entry.getGame_name() + "  " + entry.getDigit() + "  Rs " + entry.getWin_amount());
            }
        }
    }

    @Override
    public void onFailure(Call<DataWonHistory> call, Throwable t) {
        // On failure the previous rows stay and only a short toast appears.
        Toast.makeText(this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
