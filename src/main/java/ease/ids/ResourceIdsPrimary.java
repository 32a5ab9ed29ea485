/*
 * Holds three public int constants, which Java inlines wherever they are read.
 */
package ease.ids;

public final class ResourceIdsPrimary {
  public static final int firstId = 2131099941;

  public static final int secondId = 2131099942;

  public static final int thirdId = 2131099943;
}
