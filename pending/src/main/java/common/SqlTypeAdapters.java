/*
 * Detects at class load whether java.sql.Date exists. If it does, the class publishes Gson date
 * type descriptors and the SQL date, time and timestamp adapter factories through static fields.
 * Otherwise every field is left null, so any use of them needs sqlSupported to be true.
 */
package common;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlDateTypeAdapter;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;
import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    public static final boolean sqlSupported;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> dateAdapter;
    public static AdapterFactory sqlDateFactory;
    public static AdapterFactory sqlTimeFactory;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> timestampAdapter;
    public static AdapterFactory sqlTimestampFactory;

    static {
        boolean supported;
        try {
            // Class.forName throws ClassNotFoundException when the java.sql classes are absent,
            // which selects the branch that sets every field to null.
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException e) {
            supported = false;
        }
        sqlSupported = supported;
        if (supported) {
            // Converts a parsed java.util.Date to java.sql.Date by copying its millisecond time.
            dateAdapter = new DefaultDateTypeAdapter.DateType<Date>(Date.class) {
                protected Date toSqlDate(java.util.Date date) {
                    return new Date(date.getTime());
                }

                @Override
                public Date deserialize(java.util.Date date) {
                    return toSqlDate(date);
                }
            };
            // Does the same conversion for Timestamp; the millisecond value carries over
            // unchanged.
            timestampAdapter = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
                protected Timestamp toTimestamp(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }

                @Override
                public Timestamp deserialize(java.util.Date date) {
                    return toTimestamp(date);
                }
            };
            sqlDateFactory = SqlDateTypeAdapter.FACTORY;
            sqlTimeFactory = SqlTimeTypeAdapter.FACTORY;
            sqlTimestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}
