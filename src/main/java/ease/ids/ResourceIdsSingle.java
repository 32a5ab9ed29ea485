/*
 * Holds one public int constant, which Java inlines wherever it is read.
 */
package ease.ids;

public final class ResourceIdsSingle {
  public static final int singleId = 2131558551;
}
