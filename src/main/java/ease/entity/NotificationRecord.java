package ease.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notification the organizer took over from another app: who sent it, its title and text,
 * and whether the user has read it or checked it for cleaning.
 */
@Entity(tableName = "noti_record")
public class NotificationRecord {
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "pkgname")
    private String packageName;

    private String title;

    /** The notification's text, shown as the row's summary. */
    private String text;

    private boolean unread;

    @ColumnInfo(name = "org_id")
    private String orgId;

    private boolean selected;

    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSummary() {
        return text;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
