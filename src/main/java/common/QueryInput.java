/*
 * Holds one named query input: its query strings, an integer shape, a numeric data type code and a
 * tt_id list. The constructor rejects null for any of the four object arguments and keeps the
 * given lists themselves, not copies. Changes the caller later makes to those lists therefore show
 * up in equals, hashCode and toString.
 */
package common;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class QueryInput {

    private final String name;

    private final ArrayList<String> queries;

    private final ArrayList<Integer> shape;

    private final int dataType;

    /**
     * Has no getter and is used only in equals, hashCode and toString.
     */
    private final ArrayList<String> tt_id;

    public QueryInput(String name, ArrayList<String> queries, ArrayList<Integer> shape, int dataType, ArrayList<String> tt_id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(queries, "queries");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(tt_id, "tt_id");
        this.name = name;
        this.queries = queries;
        this.shape = shape;
        this.dataType = dataType;
        this.tt_id = tt_id;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<String> getQueries() {
        return this.queries;
    }

    public final ArrayList<Integer> getShape() {
        return this.shape;
    }

    public final int getDataType() {
        return this.dataType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryInput)) {
            return false;
        }
        QueryInput queryInput = (QueryInput) other;
        // The lists are compared by content through ArrayList.equals, so two inputs built from
        // equal but separate lists are equal.
        return Intrinsics.areEqual(this.name, queryInput.name) && Intrinsics.areEqual(this.queries, queryInput.queries) && Intrinsics.areEqual(this.shape, queryInput.shape) && this.dataType == queryInput.dataType && Intrinsics.areEqual(this.tt_id, queryInput.tt_id);
    }

    @Override
    public int hashCode() {
        // Combines the five fields with multiplier 31 in declaration order, matching the fields
        // compared in equals.
        return (((this.name.hashCode() * 31 + this.queries.hashCode()) * 31 + this.shape.hashCode()) * 31 + this.dataType)
                * 31 + this.tt_id.hashCode();
    }

    @Override
    public String toString() {
        return "Input(name=" + this.name + ", queries=" + this.queries + ", shape=" + this.shape + ", dataType=" + this.dataType + ", tt_id=" + this.tt_id + ")";
    }
}
