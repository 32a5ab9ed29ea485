package ease.model;

import androidx.annotation.DrawableRes;

import ease.list.ListItem;

/**
 * A status row of a virus scan without threats (type 2).
 */
public class SafeItem extends ListItem {
    @DrawableRes
    public int iconRes;
    public String title;
    public String summary;
}
