/*
 * Converts between Date and whole seconds since the epoch.
 */
package o;

import java.util.Date;

public class EpochDateConverter {
    public static long toEpochSeconds(Date date) {
        // Integer division truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1.
        return date.getTime() / 1000;
    }

    public static Date fromEpochSeconds(long seconds) {
        return new Date(seconds * 1000);
    }
}
