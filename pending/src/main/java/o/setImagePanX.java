/*
 * Marker interface that adds no members to Guava's MapMakerInternalMap.a_3.
 */
package o;

import com.google.common.collect.MapMakerInternalMap;

public interface setImagePanX extends MapMakerInternalMap.a_3 {
}
