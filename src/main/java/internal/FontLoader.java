package internal;

import o.FontModel;
import o.TextStyle;

/** The font a text style asks for: its family, URL, weight and decorations. */
public class FontLoader extends FontModel {

    public FontLoader(TextStyle style) {
        fontName = style.fontFamily;
        url = style.fontUrl;
        fontWeight = style.fontWeight;
        if (style.textDecorations != null) fontStyle.addAll(style.textDecorations);
    }

    public boolean shouldLoad() {
        return isValid();
    }
}
