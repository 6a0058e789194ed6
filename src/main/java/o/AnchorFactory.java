/*
 * Wraps an empty anonymous AnchorViewFinder in a TypedInstance tagged with its class.
 */
package o;

public class AnchorFactory {
   public static TypedInstance<?> create() {
      TypedInstance<?> matchFactory = TypedInstance.of(new AnchorViewFinder() {
      }, AnchorViewFinder.class);
      return matchFactory;
   }
}
