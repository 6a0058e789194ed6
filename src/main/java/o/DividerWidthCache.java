package o;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared cache of {@link DividerWidth} values keyed by integer.
 */
public final class DividerWidthCache {

  public static final DividerWidthCache INSTANCE = new DividerWidthCache();

  private DividerWidthCache() {
  }

  /**
   * Returns the divider width cache container.
   *
   * @return The shared cache map.
   */
  public static ConcurrentHashMap<Integer, DividerWidth> getCache() {
    // This returns the live shared map, not a copy. Entries added by any caller are seen by all.
    return sCache;
  }

  /**
   * Static, so it is shared independently of INSTANCE.
   */
  private static final ConcurrentHashMap<Integer, DividerWidth> sCache = new ConcurrentHashMap<>();
}
