package ease.store;

import java.util.ArrayList;
import java.util.List;

import ease.scanning.FileEntry;

/**
 * The APK files the last junk scan found, kept for the process.
 */
public class ApkRecordStore {

    private static final ApkRecordStore INSTANCE = new ApkRecordStore();

    private List<FileEntry> records = new ArrayList<>();

    public static ApkRecordStore getInstance() {
        return INSTANCE;
    }

    public synchronized void save(List<FileEntry> records) {
        this.records = records != null ? new ArrayList<>(records) : new ArrayList<>();
    }
}
