/*
 * Memberless singleton with a private constructor, reached only through INSTANCE.
 */
package o;

public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();

   private Defaults() {}
}
