package ease.scanner;

import android.content.Context;

import ease.appscan.AppScanner;

/**
 * The main screen's app scanner: an AppScanner that can be run again when a clean has changed
 * what is installed or stored.
 */
public class Scanner extends AppScanner {

    public Scanner(Context context) {
        super(context);
    }

    public void rescan() {
        startScan();
    }
}
