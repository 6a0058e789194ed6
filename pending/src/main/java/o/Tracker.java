/*
 * Declares one reporting operation that takes two strings and a map, and delivers its outcome
 * through a callback.
 */
package o;

import java.util.Map;

public interface Tracker {
    void report(String str, Map map, String str2, ReportCallback callback);
}
