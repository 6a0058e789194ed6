/*
 * Callback for showing or hiding a given drawable.
 */
package o;

import android.graphics.drawable.Drawable;

public interface MotionSceneListener {

  void showDrawable(Drawable drawable);

  void hideDrawable(Drawable drawable);
}
