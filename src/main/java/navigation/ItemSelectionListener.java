package navigation;

import android.widget.Toolbar;

public interface ItemSelectionListener extends Toolbar.OnMenuItemClickListener {
}
