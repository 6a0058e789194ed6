// Stand-in for Instabug's capture-mode 5 view filter: accepts the views that mode masks in screenshots,
// media (images, video and surfaces).
package com.instabug.library.screenshot.instacapture;

import android.view.View;

public final class Mode5ViewFilter implements ViewVisibilityFilter {
    public static final Mode5ViewFilter INSTANCE = new Mode5ViewFilter();

    private Mode5ViewFilter() {
    }

    @Override
    public boolean accepts(View view) {
        return view != null && view.getVisibility() == View.VISIBLE && (view instanceof android.widget.ImageView || view instanceof android.view.SurfaceView || view instanceof android.view.TextureView);
    }
}
