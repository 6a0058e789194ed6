// Stand-in for Instabug's capture-mode 4 view filter: accepts the views that mode masks in screenshots,
// text labels (TextView that is not an EditText).
package com.instabug.library.screenshot.instacapture;

import android.view.View;

public final class Mode4ViewFilter implements ViewVisibilityFilter {
    public static final Mode4ViewFilter INSTANCE = new Mode4ViewFilter();

    private Mode4ViewFilter() {
    }

    @Override
    public boolean accepts(View view) {
        return view != null && view.getVisibility() == View.VISIBLE && (view instanceof android.widget.TextView && !(view instanceof android.widget.EditText));
    }
}
