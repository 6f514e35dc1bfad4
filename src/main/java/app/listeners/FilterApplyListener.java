package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.dpbosskalyanapp.market.activityclass.WonHistoryActivity;

/**
 * Applies the filter dialog's choices to the history screen. It stores the category spinner's
 * selected item text and the position spinner's selected index on the activity, reloads the
 * history, and then closes the dialog.
 */
public final class FilterApplyListener implements View.OnClickListener {

    private final WonHistoryActivity history;
    private final Spinner categorySpinner;
    private final Spinner positionSpinner;
    private final AlertDialog dialog;


    public FilterApplyListener(WonHistoryActivity history, Spinner spinner1, Spinner spinner2, AlertDialog dialog) {
        this.history = history;
        this.categorySpinner = spinner1;
        this.positionSpinner = spinner2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WonHistoryActivity history = this.history;
        Spinner spinner1 = this.categorySpinner;
        Spinner spinner2 = this.positionSpinner;
        AlertDialog dialog = this.dialog;

        // The category spinner needs a selected item here; with an empty spinner, getSelectedItem
        // returns null.
        history.selectedCategory = spinner1.getSelectedItem().toString();
        // The position is stored as an index, not as text, e.g. the third entry gives 2.
        history.selectedPosition = spinner2.getSelectedItemPosition();
        history.loadHistory();
        dialog.dismiss();

    }
}
