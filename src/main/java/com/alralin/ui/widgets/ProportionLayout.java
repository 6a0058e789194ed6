/*
 * ConstraintLayout whose width is forced to a fraction of the display width, taken from a layout
 * attribute and defaulting to the full width. The display width is read once at construction, so
 * later configuration changes do not update it. Height is measured as the parent requested.
 */
package com.alralin.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import o.R;

public final class ProportionLayout extends ConstraintLayout {

  private final float proportion;
  private int screenWidth = 0;

  public ProportionLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    TypedArray attrs =
      context.obtainStyledAttributes(attributeSet, R.styleable.ProportionLayout, 0, 0);
    // The default of 1f gives the full display width.
    proportion = attrs.getFloat(R.styleable.ProportionLayout_width_proportion_of_display_width, 1f);
    initScreenWidth();
    attrs.recycle();
  }

  private void initScreenWidth() {
    // Clips children to the view's outline, such as a rounded background.
    setClipToOutline(true);
    screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // For example, a 1080-pixel display with a proportion of 0.5 gives an exact width of 540. The
    // parent's width spec is ignored.
    super.onMeasure(
      View.MeasureSpec.makeMeasureSpec(
        (int) (screenWidth * proportion),
        View.MeasureSpec.EXACTLY
      ),
      heightMeasureSpec
    );
  }

  @Override
  public boolean hasOverlappingRendering() {
    // Returning false lets alpha changes be drawn without an offscreen layer.
    return false;
  }
}
