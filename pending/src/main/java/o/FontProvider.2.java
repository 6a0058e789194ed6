/*
 * Resolves an Android Typeface for a font descriptor and applies the descriptor's bold or italic
 * style. getTypeface checks a cache keyed by family and style, then calls loadTypeface, then
 * applyStyle. loadTypeface has its own cache keyed by family alone, and tries the delegate, then a
 * path the delegate names, then a "fonts/" asset.
 */
package o;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontProvider {
    private final AssetManager assetManager;
    private final Map<String, Typeface> cachedTypefaces = new HashMap();
    private final Map<MutableKeyPair<String>, Typeface> cachedTypefacesByKey = new HashMap();
    private String fontExtension = ".ttf";
    private FontAssetDelegate fontAssetDelegate;
    /**
     * One key object is reused for every getTypeface lookup, so its contents change on each call.
     */
    private final MutableKeyPair<String> tempKey = new MutableKeyPair();

    public FontProvider(Drawable.Callback callback, FontAssetDelegate delegate) {
        this.fontAssetDelegate = delegate;
        // The asset manager comes from the view's context; for any other callback it stays null.
        if (callback instanceof View) {
            this.assetManager = ((View) callback).getContext().getAssets();
            return;
        } else {
            WarningLogger.warn("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
            return;
        }
    }

    public void setFontAssetDelegate(FontAssetDelegate delegate) {
        this.fontAssetDelegate = delegate;
    }

    public void setFontExtension(String str) {
        this.fontExtension = str;
    }

    public Typeface getTypeface(FontDescriptor font) {
        this.tempKey.set(font.getFamily(), font.getStyle());
        Typeface typeface = (Typeface) this.cachedTypefacesByKey.get(this.tempKey);
        if (typeface != null) {
            return typeface;
        }
        // Example: a base "Roboto" of normal style with style "Bold Italic" goes through
        // applyStyle to Typeface.create(base, 3).
        Typeface applyStyle = applyStyle(loadTypeface(font), font.getStyle());
        this.cachedTypefacesByKey.put(this.tempKey, applyStyle);
        return applyStyle;
    }

    private Typeface loadTypeface(FontDescriptor font) {
        String family = font.getFamily();
        Typeface typeface = (Typeface) this.cachedTypefaces.get(family);
        if (typeface != null) {
            return typeface;
        }
        Typeface typeface2;
        String style = font.getStyle();
        String fontName = font.getName();
        // The delegate is asked first with family, style and name, then with the family alone.
        if (this.fontAssetDelegate != null) {
            typeface2 = this.fontAssetDelegate.fetchFont(family, style, fontName);
            if (typeface2 == null) {
                typeface2 = this.fontAssetDelegate.fetchFont(family);
            }
        } else {
            typeface2 = null;
        }
        // This runs only when a delegate exists but fetched nothing; its font path is used before
        // its default path.
        if (!(this.fontAssetDelegate == null || typeface2 != null)) {
            String fontPath = this.fontAssetDelegate.getFontPath();
            if (fontPath == null) {
                fontPath = this.fontAssetDelegate.getDefaultFontPath();
            }
            if (fontPath != null) {
                typeface2 = Typeface.createFromAsset(this.assetManager, fontPath);
            }
        }
        // A typeface set on the descriptor is returned ahead of anything loaded above, and it is
        // not cached.
        if (font.getTypeface() != null) {
            return font.getTypeface();
        }
        // With nothing loaded, the asset path is "fonts/" + family + extension, e.g.
        // "fonts/Roboto.ttf" with the default extension.
        if (typeface2 == null) {
            StringBuilder stringBuilder = new StringBuilder("fonts/");
            stringBuilder.append(family);
            stringBuilder.append(this.fontExtension);
            typeface2 = Typeface.createFromAsset(this.assetManager, stringBuilder.toString());
        }
        this.cachedTypefaces.put(family, typeface2);
        return typeface2;
    }

    private static Typeface applyStyle(Typeface typeface, String str) {
        int style;
        // Matching is a case-sensitive substring test, so "BoldItalic" gives 3 (BOLD_ITALIC),
        // "Italic" gives 2, "Bold" gives 1 and anything else gives 0 (NORMAL).
        boolean contains = str.contains("Italic");
        boolean contains2 = str.contains("Bold");
        if (contains && contains2) {
            style = 3;
        } else if (contains) {
            style = 2;
        } else {
            style = contains2 ? 1 : 0;
        }
        // A new typeface is derived only when the loaded one's style differs from the wanted one.
        return typeface.getStyle() == style ? typeface : Typeface.create(typeface, style);
    }
}
