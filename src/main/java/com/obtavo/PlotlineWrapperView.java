package com.obtavo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container the Plotline widget sits in on the React side; it holds one content view filling it.
 */
public class PlotlineWrapperView extends FrameLayout {
  private View contentView;

  public PlotlineWrapperView(Context context) {
    super(context);
  }

  public View getContentView() {
    return contentView;
  }

  public void setContentView(View view) {
    if (contentView != null) {
      removeView(contentView);
    }
    contentView = view;
    if (view != null) {
      addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
  }
}
