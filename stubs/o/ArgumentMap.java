// Alias: Kotlin's mapOf (kotlin.collections.MapsKt) under the name the code imports; delegates to the library.
package o;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ArgumentMap {
    private ArgumentMap() {
    }

    public static <K, V> Map<K, V> wrap(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
