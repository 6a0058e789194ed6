package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils extends CollectionHelpers {
    /**
     * Returns a list containing all elements that are instances of the specified class.
     */
    public static final <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(klass, "klass");
        // Always fills a new ArrayList, so the result keeps iteration order and the caller owns
        // it.
        return (List) CollectionFilters.filterIsInstanceTo(iterable, (Collection) new ArrayList(), klass);
    }

    /**
     * Appends all elements that are instances of specified class to the given [destination] collection.
     */
    public static final <C extends Collection<? super R>, R> C filterIsInstanceTo(Iterable<?> iterable, C destination, Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(klass, "klass");
        for (Object element : iterable) {
            // Null elements are never added, because isInstance returns false for null.
            if (klass.isInstance(element)) {
                destination.add((R) element);
            }
        }
        return destination;
    }

    public static final <T> void reverseList(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Reverses in place. The list must support set, or Collections.reverse throws.
        Collections.reverse(list);
    }

}
