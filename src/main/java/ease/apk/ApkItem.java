package ease.apk;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An APK package file found on the device storage: the app it holds and the file's details.
 * Parcelable so a list of them can preselect files in the APK manager; the icon is not carried.
 */
public class ApkItem implements Parcelable {

    private String name;
    private long size;
    private Drawable icon;
    private String path;
    private String packageName;
    private String versionName;
    private String date;
    /** The package the file holds is installed. */
    private boolean system;
    /** The file was last changed more than 30 days ago. */
    private boolean old;
    /** Ticked for deletion: the preselection and the row's check box are this one mark. */
    private boolean selected;

    public ApkItem() {
    }

    protected ApkItem(Parcel in) {
        name = in.readString();
        size = in.readLong();
        path = in.readString();
        packageName = in.readString();
        versionName = in.readString();
        date = in.readString();
        system = in.readByte() != 0;
        old = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public static final Creator<ApkItem> CREATOR = new Creator<ApkItem>() {
        @Override
        public ApkItem createFromParcel(Parcel in) {
            return new ApkItem(in);
        }

        @Override
        public ApkItem[] newArray(int size) {
            return new ApkItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(path);
        dest.writeString(packageName);
        dest.writeString(versionName);
        dest.writeString(date);
        dest.writeByte((byte) (system ? 1 : 0));
        dest.writeByte((byte) (old ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public boolean isOld() {
        return old;
    }

    public void setOld(boolean old) {
        this.old = old;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }
}
