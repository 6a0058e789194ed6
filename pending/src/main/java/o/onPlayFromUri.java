/*
 * Turns a response read through an onPlayFromSearch reader into a T.
 */
package o;

public abstract interface onPlayFromUri<T>
{
  public static final Holder INSTANCE = Holder.INSTANCE;

  public abstract T map(onPlayFromSearch paramOnPlayFromSearch);

  static final class Holder
  {
    static final Holder INSTANCE = new Holder();

    private Holder() {}
  }
}
