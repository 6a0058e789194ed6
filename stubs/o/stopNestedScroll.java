// Alias: Kotlin's mapOf (kotlin.collections.MapsKt) under the name the code imports; delegates to the library.
package o;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class stopNestedScroll {
    private stopNestedScroll() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> valueOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
