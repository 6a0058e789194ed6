/*
 * Supplies the parts of one push notification style: a compact view, an expanded view built from
 * stored extras, and a content intent, but no dismiss intent. The constructor checks and keeps the
 * renderer and extras, and the expanded view and content intent reuse these stored values rather
 * than relying only on each call's arguments.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class MinimumHeightRenderer extends PushTemplateStyle {
    private Bundle extras;
    private TemplateRenderer renderer;

    public MinimumHeightRenderer(TemplateRenderer renderer, Bundle extras) {
        super(renderer);
        ArgChecks.checkParam(renderer, "renderer");
        ArgChecks.checkParam(extras, "extras");
        this.renderer = renderer;
        this.extras = extras;
    }

    @Override
    protected RemoteViews createSmallContentView(Context context, TemplateRenderer templateRenderer) {
        ArgChecks.checkParam(context, "context");
        ArgChecks.checkParam(templateRenderer, "renderer");
        // The compact view always uses the fixed arguments 0 and 4, whatever the extras hold.
        return new CompactContentView(context, templateRenderer, 0, 4).getRemoteView();
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer templateRenderer) {
        ArgChecks.checkParam(context, "context");
        ArgChecks.checkParam(templateRenderer, "renderer");
        // Uses the extras captured at construction, not a bundle supplied later.
        return new ExpandedContentView(context, templateRenderer, this.extras).getRemoteView();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int intentNumber) {
        ArgChecks.checkParam(context, "context");
        ArgChecks.checkParam(extras, "extras");
        // The passed extras go to the factory, but the renderer is the stored one; false and 7 are
        // fixed values.
        return PendingIntentFactory.getPendingIntent(context, intentNumber, extras, false, 7, this.renderer);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int intentNumber) {
        ArgChecks.checkParam(context, "context");
        ArgChecks.checkParam(extras, "extras");
        // The arguments are still checked, yet this style never supplies a dismiss intent.
        return null;
    }
}
