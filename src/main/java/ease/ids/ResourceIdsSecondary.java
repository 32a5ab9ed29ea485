/*
 * Holds three public int constants, which Java inlines wherever they are read.
 */
package ease.ids;

public final class ResourceIdsSecondary {
  public static final int firstId = 2131362257;

  public static final int secondId = 2131362258;

  public static final int thirdId = 2131362260;
}
