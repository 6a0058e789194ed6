/*
 * Writes an object's fields through an Apollo ResponseWriter; INSTANCE points to one shared
 * Holder.
 */
package o;

import com.apollographql.apollo.api.internal.ResponseWriter;

public interface onPlay
{
  public static final Holder INSTANCE = Holder.INSTANCE;

  public abstract void marshal(ResponseWriter paramOnRemoveQueueItem);

  static final class Holder
  {
    static final Holder INSTANCE = new Holder();

    private Holder() {}
  }
}
