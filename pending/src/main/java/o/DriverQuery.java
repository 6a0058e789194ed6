/*
 * Query that keeps a driver, a numeric identifier and query text, and gets its result by passing
 * them to a helper reached through the driver type; the query list and row mapper go to the
 * superclass.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class DriverQuery<RowType> extends PorterDuffKt<RowType> {
    private final getSystemFontFamily driver;
    private final String fileName;
    private final int identifier;
    private final String label;
    private final String query;

    public DriverQuery(int identifier, List<PorterDuffKt<?>> queries, getSystemFontFamily driver, String fileName, String label, String query, Function1<? super createResourceUid, ? extends RowType> mapper) {
        super(queries, mapper);
        Intrinsics.checkNotNullParameter(queries, "queries");
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.identifier = identifier;
        this.driver = driver;
        this.fileName = fileName;
        this.label = label;
        this.query = query;
    }

    @Override
    public createResourceUid values() {
        // The stored identifier and query text are passed on each call; the remaining arguments
        // are the same constants every time.
        return getSystemFontFamily.values.InstrumentAction(this.driver, this.identifier, this.query, 0, null, 8, null);
    }

    @Override // java.lang.Object
    public String toString() {
        // For fileName "A" and label "b" the result is "A:b"; the ':' char is appended as text
        // because the left operand is already a String.
        return this.fileName + ':' + this.label;
    }
}
