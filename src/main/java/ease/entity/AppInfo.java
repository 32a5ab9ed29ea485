package ease.entity;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A row of app_list: an installed package with its name, size and dates. The code, data and
 * cache sizes, the clone flag, the icon and the app manager's check mark and subtitles are filled
 * in memory and not stored; setting one of the three sizes makes size their sum.
 */
@Entity(tableName = "app_list")
public class AppInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "pkg_name")
    private String pkgName = "";

    @ColumnInfo(name = "app_name")
    private String appName;

    private long size;

    @ColumnInfo(name = "install_date")
    private long installDate;

    @ColumnInfo(name = "last_use_time")
    private long lastUseTime;

    @ColumnInfo(name = "last_update_time")
    private long lastUpdateTime;

    @ColumnInfo(name = "is_system")
    private boolean system;

    @Ignore
    private long codeSize;

    @Ignore
    private long dataSize;

    @Ignore
    private long cacheSize;

    /** The copy of an app that lives in the system's app-clone storage. */
    @Ignore
    private boolean clone;

    @Ignore
    private Drawable icon;

    /** Ticked in the app manager's list for uninstalling. */
    @Ignore
    private boolean checked;

    /** The app manager row's second line, and its longer form. */
    @Ignore
    private String subtitle;

    @Ignore
    private String detailSubtitle;

    @NonNull
    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(@NonNull String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPackageName() {
        return pkgName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.pkgName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getName() {
        return appName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getInstallDate() {
        return installDate;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    public long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public void setSystemApp(boolean systemApp) {
        this.system = systemApp;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
        this.size = codeSize + dataSize + cacheSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
        this.size = codeSize + dataSize + cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        this.size = codeSize + dataSize + cacheSize;
    }

    public boolean isClone() {
        return clone;
    }

    public void setClone(boolean clone) {
        this.clone = clone;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetailSubtitle() {
        return detailSubtitle;
    }

    public void setDetailSubtitle(String detailSubtitle) {
        this.detailSubtitle = detailSubtitle;
    }

    /**
     * The app manager's list has one kind of row.
     */
    public int getViewType() {
        return 0;
    }
}
