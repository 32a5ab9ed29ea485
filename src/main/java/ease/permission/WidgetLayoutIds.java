/*
 * Holds two fixed integer constants named as small and large layout ids.
 */
package ease.permission;

public final class WidgetLayoutIds {
    public static final int layoutSmall = 2131558621;
    public static final int layoutLarge = 2131558622;
}
