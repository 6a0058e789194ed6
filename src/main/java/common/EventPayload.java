/*
 * Data's private constructor lets only its nested classes extend it, making it a closed set.
 * MapData keeps the caller's map reference as given.
 */
package common;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Data sent with an event to React.
 */
public final class EventPayload {
    private EventPayload() {
    }

    public abstract static class Data {
        private Data() {
        }

        /** A map of values. */
        public static final class MapData extends Data {
            private final HashMap<String, Serializable> map;

            public MapData(HashMap<String, Serializable> map) {
                this.map = map;
            }

            public HashMap<String, Serializable> getMap() {
                return map;
            }
        }
    }
}
