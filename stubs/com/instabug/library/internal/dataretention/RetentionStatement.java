// Stand-in for Instabug's RetentionStatement (SDK code, not served): one stored row as its key column
// value and its timestamp column value.
package com.instabug.library.internal.dataretention;

public final class RetentionStatement {
    /** A named column with the row's value in it. */
    public static final class Column {
        private final String name;
        private final Object value;

        public Column(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }

    private final Column key;
    private final Column timestamp;

    public RetentionStatement(String keyColumn, String keyValue, String timestampColumn, long timestampValue) {
        this.key = new Column(keyColumn, keyValue);
        this.timestamp = new Column(timestampColumn, timestampValue);
    }

    public Column getKey() {
        return key;
    }

    public Column getTimestamp() {
        return timestamp;
    }
}
