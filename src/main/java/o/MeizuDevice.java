/*
 * Reports whether the device manufacturer string is meizu, ignoring case.
 */
package o;

import android.os.Build;

import java.util.Locale;

public class MeizuDevice {
    public static boolean isMeizu() {
        // Locale.ENGLISH keeps the lowercasing independent of the device's default locale.
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
    }
}
