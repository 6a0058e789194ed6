/*
 * Package-private interface of untyped operations on a map-holding object: index lookup, insert,
 * removal, key checks, entry metadata and access to the backing map.
 */
package o;

import java.util.Map;

interface MapBackend {
  int findIndex(int number, Object key, Object value);
  
  Object remove(Object map);
  
  boolean containsKey(Object map);
  
  MapEntrySchema.Metadata<?, ?> getEntry(Object entry);
  
  Object put(Object target, Object source);
  
  Map<?, ?> getMap(Object map);
  
  Object getBacking();
  
  Map<?, ?> getMapOrNull(Object map);
}
