package common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats message dates: one pattern for a time on the current day, another for any other day.
 */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    public static String formatDate(Long timeMillis, String todayPattern, String otherPattern) {
        long time = timeMillis;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        boolean sameDay = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(sameDay ? todayPattern : otherPattern, Locale.getDefault()).format(new Date(time));
    }
}
