package ease.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An installed app as the notification organizer knows it. An ignored app is on the white list:
 * its notifications are left alone.
 */
@Entity(tableName = "installed_app")
public class InstalledAppEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "package_name")
    private String packageName = "";

    @ColumnInfo(name = "app_name")
    private String appName;

    private boolean ignored;

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setLabel(String label) {
        this.appName = label;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    /**
     * A selected app is one the organizer takes notifications from, so it is not ignored.
     */
    public void setSelected(boolean selected) {
        this.ignored = !selected;
    }
}
