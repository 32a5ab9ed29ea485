package ease.model;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import ease.app.AppContext;

/**
 * An app row in a junk group: the app's name, icon and junk size. A plain one stands for the app's
 * cache folder; the subclasses name their own paths.
 */
public class AppCacheItem extends JunkItem {

    private String packageName;
    private String name;
    private long size;
    private Drawable icon;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public long getSize() {
        return size;
    }

    /**
     * The installed app's icon, loaded once; null when the package is not installed.
     */
    public Drawable getIcon() {
        if (icon == null && packageName != null) {
            try {
                icon = AppContext.get().getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return icon;
    }

    /**
     * The cache details under this row; a plain app row has none.
     */
    public List<CachePathItem> getDetailItems() {
        return null;
    }

    /**
     * The files and folders cleaning this row deletes. A plain app row is the app's cache folder
     * under Android/data, emptied.
     */
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        paths.add(android.os.Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/cache");
        return paths;
    }

    @Override
    public int getItemType() {
        return TYPE_APP;
    }
}
