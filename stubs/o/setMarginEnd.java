// Alias: Kotlin's `to` (kotlin.TuplesKt) under the name the code imports; delegates to the library.
package o;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class setMarginEnd {
    private setMarginEnd() {
    }

    public static <A, B> Pair<A, B> Instrument(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
