// Stand-in for Instabug's capture-mode 3 view filter: accepts the views that mode masks in screenshots,
// text inputs (EditText).
package com.instabug.library.screenshot.instacapture;

import android.view.View;

public final class Mode3ViewFilter implements ViewVisibilityFilter {
    public static final Mode3ViewFilter INSTANCE = new Mode3ViewFilter();

    private Mode3ViewFilter() {
    }

    @Override
    public boolean accepts(View view) {
        return view != null && view.getVisibility() == View.VISIBLE && (view instanceof android.widget.EditText);
    }
}
