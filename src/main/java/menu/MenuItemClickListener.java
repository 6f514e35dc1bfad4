package menu;

import android.view.MenuItem;

public interface MenuItemClickListener extends MenuItem.OnMenuItemClickListener {
}
