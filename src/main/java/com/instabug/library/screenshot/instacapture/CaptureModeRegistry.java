/*
 * Holds the process-wide list of view visibility filters, rebuilt each time setModes is called.
 * setModes turns raw type numbers into capture modes, then into filter objects from
 * ViewVisibilityFilter.FACTORY, and replaces the static list as a whole. getModes returns whatever
 * list was last stored, or an empty list before any call.
 */
package com.instabug.library.screenshot.instacapture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureModeRegistry implements CaptureModeProvider {

    public static final CaptureModeRegistry INSTANCE = new CaptureModeRegistry();

    /**
     * Static, so every caller of INSTANCE sees the same list; it starts empty and is only ever
     * reassigned, never edited in place.
     */
    private static List modes = CollectionsKt.emptyList();

    private CaptureModeRegistry() {

    }

    @Override
    public List getModes() {
        return modes;
    }

    @Override
    public void setModes(int... types) {
        Intrinsics.checkNotNullParameter(types, "types");
        // Converting to a set drops duplicate types, so setModes(1, 1) yields one filter; Kotlin's
        // toSet keeps first-seen order.
        Set<Integer> typeSet = ArraysKt.toSet(types);
        boolean allZero = containsOnlyZeros(typeSet);
        List list = null;

        // An empty argument list, or one made only of zeros, clears the modes. setModes(0, 1) is
        // not all zeros, so the 0 is dropped later and only type 1 survives.
        if (allZero) {
            typeSet = null;
        }

        if (typeSet != null) {
            ArrayList captureModes = new ArrayList<>();
            Iterator<Integer> iterator = typeSet.iterator();
            while (iterator.hasNext()) {
                // Unknown types map to null and are skipped. For example, setModes(1, 3, 7) gives
                // capture modes 3 and 5, and then the filters for those two modes.
                Integer captureMode = toCaptureMode(((Number) iterator.next()).intValue());
                if (captureMode != null) {
                    captureModes.add(captureMode);
                }
            }

            ViewVisibilityFilter.ViewVisibilityFilterFactory factory = ViewVisibilityFilter.FACTORY;
            list = new ArrayList<>();
            Iterator modeIterator = captureModes.iterator();
            while (modeIterator.hasNext()) {
                ViewVisibilityFilter filter = factory.forType(((Number) modeIterator.next()).intValue());
                if (filter != null) {
                    list.add(filter);
                }
            }
        }

        modes = list == null ? CollectionsKt.emptyList() : list;
    }

    private final Integer toCaptureMode(int type) {
        Integer captureMode;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    captureMode = null;
                } else {
                    captureMode = Integer.valueOf(5);
                }
            } else {
                captureMode = Integer.valueOf(4);
            }
        } else {
            captureMode = Integer.valueOf(3);
        }

        return captureMode;
    }

    private final boolean containsOnlyZeros(Collection collection) {
        boolean result;
        if (collection instanceof Collection && collection.isEmpty()) {
            result = true;
        } else {
            Iterator iterator = collection.iterator();

            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            } while (((Number) iterator.next()).intValue() == 0);
            result = false;
        }
        return result;
    }

}
