package ease.tracker;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ease.scanning.FileEntry;

/**
 * Keeps the result of the last app scan and logs its size.
 */
public class ScanTracker {

    private static final ScanTracker INSTANCE = new ScanTracker();

    private List<FileEntry> lastResults = new ArrayList<>();

    public static ScanTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(List<FileEntry> results) {
        lastResults = new ArrayList<>(results);
        Log.i("ScanTracker", "scan finished with " + lastResults.size() + " result entries");
    }
}
