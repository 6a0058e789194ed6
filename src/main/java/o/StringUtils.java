package o;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

/** String and size helpers shared by the app's views. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** True for an http(s) or other web URL, as Android's URL pattern reads it. */
    public static boolean isValidUrl(String value) {
        return value != null && android.util.Patterns.WEB_URL.matcher(value).matches();
    }

    /** Compares two strings, optionally ignoring case; two nulls are equal. */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) return a == b;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** The message with its simple HTML markup turned into spans. */
    public static Spanned toSpannableText(String message) {
        return Html.fromHtml(message == null ? "" : message, Html.FROM_HTML_MODE_LEGACY);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
