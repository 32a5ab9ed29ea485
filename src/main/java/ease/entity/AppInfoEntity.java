package ease.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

/**
 * One scanned item of the virus scan: an installed app (isApk false) or an APK file on storage
 * (isApk true), with the engine's verdict. score runs 0-10: 8 and above is high risk, 6-7 medium,
 * lower is safe. The table is appInfoEntity of virus_scan.db; its columns are the ones
 * AppDatabase_Impl creates, and the hand-kept AppInfoDaoImpl reads and writes them. summary and
 * category hold a Chinese (0) and an English (1) text; they are kept in the *_cn and *_en columns.
 */
@Entity(tableName = "appInfoEntity", primaryKeys = {"package_name", "apk_path"},
        indices = @Index(value = {"package_name", "apk_path"}, unique = true))
public class AppInfoEntity {
    @ColumnInfo(name = "app_name")
    public String appName;

    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName = "";

    public String md5;

    @NonNull
    @ColumnInfo(name = "apk_path")
    public String apkPath = "";

    public int score;

    @ColumnInfo(name = "virus_name")
    public String virusNameInCloud;

    @Ignore
    public String[] category;

    @Ignore
    public String[] summary;

    @ColumnInfo(name = "is_from_static")
    public boolean isFromStatic;

    @ColumnInfo(name = "deep_scan")
    public boolean deepScan;

    /** The version code as the engine reports it (text), kept as an integer column. */
    @NonNull
    @ColumnInfo(name = "version_code", typeAffinity = ColumnInfo.INTEGER)
    public String versionCode = "0";

    @ColumnInfo(name = "version_name")
    public String versionName;

    @ColumnInfo(name = "cert_sha1")
    public String certSha1;

    @ColumnInfo(name = "deep_scan_finished")
    public boolean deepScanFinished;

    @ColumnInfo(name = "size_in_bytes")
    public long sizeInBytes;

    public String source;

    public boolean upload;

    @ColumnInfo(name = "is_system_app")
    public boolean isSystemApp;

    /** When the item was scanned, in epoch milliseconds. */
    @ColumnInfo(name = "last_scan_time")
    public long scanTime;

    @ColumnInfo(name = "is_apk")
    public boolean isApk;

    // What the engine reports besides; not stored.
    @Ignore
    public String safeVersion;
    @Ignore
    public String certificateSubject;
    @Ignore
    public String certificateIssuer;
    @Ignore
    public String appDetail;
    @Ignore
    public String description;
    @Ignore
    public String deviceAnalysis;
    @Ignore
    public String threatName;
    @Ignore
    public int threatLevel;
    @Ignore
    public boolean whitelistChecked;
}
