/*
 * Factory singleton whose get() returns a new PagesBuilder on every call. The single instance is
 * created by the Holder class when getInstance first loads it.
 */
package o;

public final class PagesProvider implements dagger.internal.Factory {
  public static PagesProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static PagesBuilder newBuilder() {
    return new PagesBuilder();
  }

  /**
   * Creates a new instance of {@link PagesBuilder}.
   */
  public static PagesBuilder create() {
    return PagesProvider.newBuilder();
  }

  @Override
  public Object get() {
    return PagesProvider.create();
  }

  static final class Holder {
    private static final PagesProvider INSTANCE = new PagesProvider();
  }
}
