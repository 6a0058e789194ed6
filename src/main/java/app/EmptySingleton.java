/*
 * Holds one shared, stateless instance; the private constructor prevents any other.
 */
package app;

public final class EmptySingleton {
  public static final EmptySingleton INSTANCE = new EmptySingleton();

  private EmptySingleton() {
  }
}
