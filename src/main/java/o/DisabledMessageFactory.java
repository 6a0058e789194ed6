/*
 * Supplies a DisabledMessage by returning a new DefaultDisabledMessage on each call.
 */
package o;

public final class DisabledMessageFactory {

  public static DisabledMessage create() {
    return new DefaultDisabledMessage();
  }
}
