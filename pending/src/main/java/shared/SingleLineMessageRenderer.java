package shared;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class SingleLineMessageRenderer extends TemplateContentView {

    public SingleLineMessageRenderer(Context context, TemplateRenderer templateRenderer) {
        super(checkContext(context), checkRenderer(templateRenderer), R.layout.content_view_small_single_line_msg);
    }

    private static Context checkContext(Context context) {
        NullChecks.checkParameter(context, "context");
        return context;
    }

    private static TemplateRenderer checkRenderer(TemplateRenderer templateRenderer) {
        NullChecks.checkParameter(templateRenderer, "renderer");
        return templateRenderer;
    }
}
