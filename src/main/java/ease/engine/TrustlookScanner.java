/*
 * Static helpers for the scanner. They build scan items from the requested types, shift letters
 * and digits by two in either direction, and read an API key from the app's manifest meta-data.
 * buildScanItems takes its only item value from getDeviceId.
 */
package ease.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import ease.model.ScanItem;
import ease.threat.BaseScanner;

import java.util.ArrayList;
import java.util.List;

public class TrustlookScanner extends BaseScanner {
    /**
     * Only the "device_id" type yields an item, named "di"; other types are skipped. An item is
     * kept only when its value is non-null and non-empty, and a type listed twice gives two items.
     */
    protected static List<ScanItem> buildScanItems(Context context, List<String> eTypes) {
        List<ScanItem> scanItemList = new ArrayList<>();

        for(String eType : eTypes) {
            ScanItem scanItem = null;
            switch (eType) {
                case "device_id":
                    scanItem = new ScanItem("di");
                    scanItem.setValue(getDeviceId(context));
                    break;
            }

            if (scanItem != null && scanItem.getValue() != null && !scanItem.getValue().isEmpty()) {
                scanItemList.add(scanItem);
            }
        }
        return scanItemList;
    }

    // Shifts letters and digits back by two, wrapping within their range
    public static String shiftCharsBack(final String txt) {
        // Input is lowercased first, so 'A' becomes 'a' and then 'y'; digits wrap the same way,
        // '1' to '9'. The ranges do not overlap, so no character is shifted twice, and other
        // characters pass unchanged.
        String s1 = txt.toLowerCase();
        StringBuffer sb = new StringBuffer();
        int length = s1.length();
        for (int i = 0; i < length; i++) {
            char c = s1.charAt(i);
            if (c >= 'a' && c <= 'z') {
                c -= 2;
                if (c < 'a') {
                    c += 26;
                }
            }
            if (c >= '0' && c <= '9') {
                c -= 2;
                if (c < '0') {
                    c += 10;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Applies the forward shift that mirrors shiftCharsBack, wrapping past 'z' or '9': 'y' becomes
     * 'a' and '9' becomes '1'.
     */
    public static String getDeviceId(final Context context) {
        String s1 = "11111111";
        s1 =s1.toLowerCase();
        StringBuffer sb = new StringBuffer();
        int cnt = s1.length();
        for (int i = 0; i < cnt; i++) {
            char c = s1.charAt(i);
            if (c >= 'a' && c <= 'z') {
                c += 2;
                if (c > 'z') {
                    c -= 26;
                }
            }
            if (c >= '0' && c <= '9') {
                c += 2;
                if (c > '9') {
                    c -= 10;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * A missing package or absent meta-data bundle is logged and leaves the initial value; a
     * bundle without the key gives null, as Bundle.getString returns for an absent key.
     */
    protected static String getApiKey(Context context) {
        String APIKEY = "";
        try {

            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;

            APIKEY = bundle.getString("com.trustlook.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TL", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("TL", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        return APIKEY;
    }
}
