/*
 * Overrides Instrument to make any given reflective member accessible through setAccessible(true).
 */
package o;

import java.lang.reflect.AccessibleObject;

final class AccessibleObjectEnabler extends setSound {
    @Override
    public void Instrument(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
