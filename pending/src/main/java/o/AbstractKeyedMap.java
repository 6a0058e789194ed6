package o;

import java.util.Map;

public abstract class AbstractKeyedMap extends KeyedMapBase {
    public AbstractKeyedMap(Map<String, ? extends KeyedEntry<?>> map) {
        super(map);
        // The null check runs only after super(map) has returned.
        RuntimeChecks.checkNotNull(map, "keys");
    }
}
