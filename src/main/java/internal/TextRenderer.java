package internal;

import android.content.Context;
import android.widget.TextView;

import o.Layout;
import o.TextStyle;

public class TextRenderer {

    /** Styles the text like ViewFactory.applyTextStyle, but keeps it hidden until its font arrives. */
    public static void renderWithStyle(Context context, Layout layout, TextStyle style, TextView textView, String value) {
        ViewFactory.applyTextStyle(context, layout, style, textView, value, true);
    }
}
