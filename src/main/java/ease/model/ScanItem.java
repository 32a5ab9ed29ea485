package ease.model;

/**
 * One named value sent along with a scan request, e.g. the device id under "di".
 */
public class ScanItem {
    private final String name;
    private String value;

    public ScanItem(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
