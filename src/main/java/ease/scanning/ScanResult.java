package ease.scanning;

/**
 * One thing a scan found: its name and size in bytes.
 */
public class ScanResult {

    private String name;
    private long size;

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

    /**
     * Collects the results of one scan run.
     */
    public static class Builder {
    }
}
