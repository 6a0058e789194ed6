package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

/**
 * Once a font is loaded, removes its request from the pending list and continues with the
 * remaining requests.
 */
public final class FontRetryCallback implements FontLoader.Callback {
  /**
   * The same list instance MediaUtils.loadFonts drains, shared across the chain.
   */
  public final List fonts;
  public final FontRequest request;
  public final Context context;
  public final MediaUtils.Callback callback;

  public FontRetryCallback(
      List fonts,
      FontRequest request,
      Context context,
      MediaUtils.Callback callback) {
    this.fonts = fonts;
    this.request = request;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final void onFontLoaded(Typeface font) {
    // This is the only trigger for continuing; a font that never loads stalls the chain.
    MediaUtils.removeAndContinue(fonts, request, context, callback);
  }
}
