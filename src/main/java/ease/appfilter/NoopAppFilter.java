/*
 * Filter that ignores nothing: isIgnored returns false for every package name, null included.
 */
package ease.appfilter;

public class NoopAppFilter {
    public boolean isIgnored(String pkg) {
        return false;
    }
}
