/*
 * Builds a small push-template content view with the single-line message layout, passing the
 * context and renderer on to TemplateContentView.
 */
package shared;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLineMessageRenderer extends TemplateContentView {

    public SingleLineMessageRenderer(Context context, TemplateRenderer templateRenderer) {
        // The static helpers run the null checks inside the super call's arguments, because Java
        // allows no statements before super. A null argument therefore throws before the parent
        // constructor sees it.
        super(checkContext(context), checkRenderer(templateRenderer), R.layout.content_view_small_single_line_msg);
    }

    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    private static TemplateRenderer checkRenderer(TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        return templateRenderer;
    }
}
