/*
 * Stand-in for the scan result of the cloud virus-scan SDK (not on Maven Central), as the offline
 * stand-in engine ease.engine.ScanClient fills it. Only the getters ScanManager calls; what only a
 * cloud service could tell (certificates, cloud names, analyses) is not reported.
 */
package ease.model;

public class ScanResult {
    private final String packageName;
    private final String appName;
    private final String apkPath;
    private final String md5;
    private final long sizeInBytes;
    private final String[] versionInfo;
    private final int score;
    private final String threatName;
    private final String[] category;
    private final String[] summary;

    /**
     * versionInfo is {versionName, versionCode} or null; category and summary are
     * {Chinese, English} texts or null.
     */
    public ScanResult(String packageName, String appName, String apkPath, String md5, long sizeInBytes,
                      String[] versionInfo, int score, String threatName, String[] category, String[] summary) {
        this.packageName = packageName;
        this.appName = appName;
        this.apkPath = apkPath;
        this.md5 = md5;
        this.sizeInBytes = sizeInBytes;
        this.versionInfo = versionInfo;
        this.score = score;
        this.threatName = threatName;
        this.category = category;
        this.summary = summary;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getMd5() {
        return md5;
    }

    public long getSizeInBytes() {
        return sizeInBytes;
    }

    public String[] getVersionInfo() {
        return versionInfo;
    }

    /** 0-10: 8 and above malicious, 6-7 unwanted, lower safe. */
    public int getScore() {
        return score;
    }

    public String getThreatName() {
        return threatName;
    }

    public String[] getCategory() {
        return category;
    }

    public String[] getSummary() {
        return summary;
    }

    public String[] getCertificateInfo() {
        return null;
    }

    public String getSafeVersion() {
        return null;
    }

    public String getAppDetail() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getVirusNameInCloud() {
        return null;
    }

    public String getDeviceAnalysis() {
        return null;
    }

    public int getThreatLevel() {
        return 0;
    }

    public boolean getWhitelistChecked() {
        return false;
    }
}
