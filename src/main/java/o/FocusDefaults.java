/*
 * Memberless singleton exposed only as INSTANCE; the private constructor blocks other instances.
 */
package o;

public final class FocusDefaults {
   public static final FocusDefaults INSTANCE = new FocusDefaults();

   private FocusDefaults() {}
}
