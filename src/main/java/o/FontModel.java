package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A font a flow asks for: a family name (bundled asset/resource or downloadable font), an optional
 * file URL, style flags ("BOLD", "ITALIC") and a weight (0 = not set).
 */
public class FontModel {
    public String fontName = "";
    public String url = "";
    public List<String> fontStyle = new ArrayList<>();
    public Integer fontWeight = 0;

    /** Something to load: a name or a URL. */
    public boolean isValid() {
        return (fontName != null && !fontName.isEmpty()) || (url != null && !url.isEmpty());
    }
}
