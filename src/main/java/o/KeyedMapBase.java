package o;

import java.util.Map;

/** Base of maps of keyed entries: keeps the map it is given. */
public abstract class KeyedMapBase {
    protected final Map<String, ? extends KeyedEntry<?>> map;

    protected KeyedMapBase(Map<String, ? extends KeyedEntry<?>> map) {
        this.map = map;
    }

    public Map<String, ? extends KeyedEntry<?>> getMap() {
        return map;
    }
}
