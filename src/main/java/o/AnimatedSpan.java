package o;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * A replacement span in a text view that delegates its drawing to a {@link Drawable}.
 */
public abstract class AnimatedSpan extends ReplacementSpan implements Facade {
  /**
   * Called by {@link #bindSpans} before the view is set.
   */
  public abstract void update();

  /**
   * Reset back to an initial state.
   */
  public abstract void reset();

  /**
   * Free up any resources held by this span.
   */
  public abstract void release();

  /**
   * Return width of the drawable.
   */
  public abstract int getWidth();

  /**
   * Return the drawable associated with this span.
   */
  public abstract Drawable getDrawable();

  /**
   * Invalidate this span's contents.
   */
  public abstract void invalidate();

  /**
   * Sets the view where this span is shown.
   *
   * @param view The view that uses this span.
   */
  public abstract void setView(TextView view);

  /**
   * Iterates through all spans of type AnimatedSpan, calls update and sets the view on each.
   *
   * @param spannable the spannable we wish to bind.
   * @param view the textview we wish to bind with.
   */
  public static void bindSpans(Spannable spannable, TextView view) {
    // Covers the whole text. Each span is updated before its view is set, and spans are handled in
    // the order getSpans returns them.
    for (AnimatedSpan span : spannable.getSpans(0, spannable.length(), AnimatedSpan.class)) {
      span.update();
      span.setView(view);
    }
  }
}
