package navigation;

import android.widget.ActionMenuView;

public interface ItemClickListener extends ActionMenuView.OnMenuItemClickListener {
}
