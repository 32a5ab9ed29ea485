package ease.model;

import androidx.annotation.StringRes;

import ease.list.ListItem;

import java.util.List;

/**
 * A group header of the virus scan result (type 0): its title and the rows of its group.
 */
public class TitleItem extends ListItem {
    @StringRes
    public int titleRes;
    public List<ListItem> children;
}
