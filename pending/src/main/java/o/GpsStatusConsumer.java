/*
 * Adapts a GpsStatusTarget to a raw BiConsumer. accept casts its first argument to
 * GpsStatusUpdate, ignores the second, and passes the stored target and the update to
 * GpsStatusDispatcher.dispatch.
 */
package o;

import java.util.function.BiConsumer;

public final class GpsStatusConsumer implements BiConsumer {
    public final GpsStatusTarget impl;

    public GpsStatusConsumer(GpsStatusTarget target) {
        this.impl = target;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        GpsStatusDispatcher.dispatch(this.impl, (GpsStatusUpdate) obj);
    }
}
