// Stand-in for Instabug's capture-mode 2 view filter: accepts the views that mode masks in screenshots,
// web content (WebView).
package com.instabug.library.screenshot.instacapture;

import android.view.View;

public final class Mode2ViewFilter implements ViewVisibilityFilter {
    public static final Mode2ViewFilter INSTANCE = new Mode2ViewFilter();

    private Mode2ViewFilter() {
    }

    @Override
    public boolean accepts(View view) {
        return view != null && view.getVisibility() == View.VISIBLE && (view instanceof android.webkit.WebView);
    }
}
