/*
 * Abstract base that hands a map of string keys to entries to its parent, then requires the map to
 * be non-null.
 */
package o;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractKeyedMap extends KeyedMapBase {
    public AbstractKeyedMap(Map<String, ? extends KeyedEntry<?>> map) {
        super(map);
        Intrinsics.checkNotNull(map, "keys");
    }
}
