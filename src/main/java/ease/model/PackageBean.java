package ease.model;

/**
 * An app package that was installed, removed or changed.
 */
public class PackageBean {

    public final String packageName;

    public PackageBean(String packageName) {
        this.packageName = packageName;
    }
}
