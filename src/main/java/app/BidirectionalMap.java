package app;

import java.util.Map;
import java.util.Set;

/**
 * A map that also offers an inverse view from values back to keys.
 */
public interface BidirectionalMap<K, V> extends Map<K, V> {
  V forcePut(K key, V value);

  BidirectionalMap<V, K> inverse();

  /**
   * Narrowed to Set: values are the keys of the inverse, so none repeat.
   */
  @Override
  Set<V> values();
}
