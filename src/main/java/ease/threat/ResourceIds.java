/*
 * Holds a single integer layout resource id as a compile-time constant.
 */
package ease.threat;

public final class ResourceIds {

    public static final int layoutId = 2130903040;
}
