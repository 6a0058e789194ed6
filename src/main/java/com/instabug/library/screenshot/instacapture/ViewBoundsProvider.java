/*
 * Abstraction for turning a view into a rectangle; ViewBoundsCalculator implements it in screen
 * coordinates.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

public interface ViewBoundsProvider {

    Rect getBounds(View view);

}
