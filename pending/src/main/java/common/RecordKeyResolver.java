/*
 * Subclasses supply a primary key and a fallback key. The static of(operation) rejects a null
 * operation and otherwise returns the single shared "QUERY_ROOT" key, whatever the operation is.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecordKeyResolver {
    public static final Companion Companion = new Companion((byte) 0);
    private static final RecordKey ROOT = new RecordKey("QUERY_ROOT");

    public abstract RecordKey resolveKey();

    public abstract RecordKey fallbackKey();

    public static final RecordKey root() {
        return ROOT;
    }

    public static final RecordKey of(QueryOperation<?, ?, ?> operation) {
        return Companion.of(operation);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only calls the private constructor. The static Companion field is built through it.
         */
        public Companion(byte b) {
            this();
        }

        public static RecordKey of(QueryOperation<?, ?, ?> operation) {
            Intrinsics.checkNotNull(operation, "operation");
            return root();
        }
    }
}
