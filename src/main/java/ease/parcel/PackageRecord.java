/*
 * Holds one package's name, status, type, timestamp, version and extra id, and moves them across
 * Android Parcels. CREATOR rebuilds a record through the Parcel constructor, so writeToParcel and
 * that constructor must keep the same field order.
 */
package ease.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageRecord implements Parcelable {
    public String packageName;
    public int statusCode;
    public int typeCode;
    public long timestamp;
    public int versionCode;
    public long extraId;

    public static final Creator<PackageRecord> CREATOR = new Creator<PackageRecord>() {
        @Override
        public PackageRecord createFromParcel(Parcel in) {
            return new PackageRecord(in);
        }

        @Override
        public PackageRecord[] newArray(int size) {
            return new PackageRecord[size];
        }
    };

    /**
     * Only the name and timestamp are set; the other int and long fields stay zero until they are
     * assigned directly.
     */
    public PackageRecord(String packageName, long ts) {
        this.packageName = packageName;
        this.timestamp = ts;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeInt(this.statusCode);
        dest.writeInt(this.typeCode);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.versionCode);
        dest.writeLong(this.extraId);
    }

    /**
     * Reads must follow the order of writeToParcel exactly: string, int, int, long, int, long.
     */
    protected PackageRecord(Parcel in) {
        this.packageName = in.readString();
        this.statusCode = in.readInt();
        this.typeCode = in.readInt();
        this.timestamp = in.readLong();
        this.versionCode = in.readInt();
        // The trailing long is extraId, written last by writeToParcel.
        this.extraId = in.readLong();
    }
}
