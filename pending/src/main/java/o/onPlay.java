package o;

/**
 * Marshals an onRemoveQueueItem; INSTANCE is one shared Holder.
 */
public interface onPlay
{
  public static final Holder INSTANCE = Holder.INSTANCE;

  public abstract void marshal(onRemoveQueueItem paramOnRemoveQueueItem);

  static final class Holder
  {
    static final Holder INSTANCE = new Holder();

    private Holder() {}
  }
}
