package ease.model;

import android.graphics.drawable.Drawable;

import ease.entity.AppInfoEntity;
import ease.list.ListItem;

/**
 * A flagged app or APK file of the virus scan result (type 1); icon is the one its row shows.
 */
public class VirusDetailItem extends ListItem {
    public AppInfoEntity appInfo;
    public Drawable icon;
}
