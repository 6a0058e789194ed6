/*
 * Generic registry type with a package-private constructor and an empty nested Listener interface;
 * the constructor builds a synchronized ArrayList-backed list.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

public final class SynchronizedRegistry<L> {
    static {
        Logger.getLogger(SynchronizedRegistry.class.getName());
    }

    SynchronizedRegistry() {
        Collections.synchronizedList(new ArrayList<>());
    }

    public interface Listener<L> {
    }
}
