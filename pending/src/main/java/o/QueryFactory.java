/*
 * Checks that each reference argument is non-null, then builds a QueryImpl from all seven
 * arguments and returns it as a Query.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QueryFactory {
  public static final <RowType> Query<RowType> create(int identifier, List<Query<?>> queries, SqlDriver driver, String fileName, String label, String sql, RowMapper<? super RowCursor, ? extends RowType> mapper) {
    Intrinsics.checkNotNullParameter(queries, "queries");
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    Intrinsics.checkNotNullParameter(label, "label");
    // A null sql argument is reported under the name query.
    Intrinsics.checkNotNullParameter(sql, "query");
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    return (Query)(new QueryImpl(identifier, queries, driver, fileName, label, sql, mapper));
  }
}
