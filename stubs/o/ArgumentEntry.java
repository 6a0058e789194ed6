// Alias: Kotlin's Pair / `to` (kotlin.TuplesKt) under the name the code imports; delegates to the library.
package o;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ArgumentEntry {
    private ArgumentEntry() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
