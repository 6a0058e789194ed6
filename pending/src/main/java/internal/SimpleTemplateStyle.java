/*
 * Notification template style that builds a collapsed view with SmallContentView, an expanded view
 * with BigContentView, and a click PendingIntent through PendingIntents.create; it supplies no
 * dismiss intent. The renderer given to the constructor is stored and used for the click intent.
 * The two view builders instead use the renderer passed to each call.
 */
package internal;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleTemplateStyle extends TemplateStyle {
    private TemplateRenderer renderer;

    public SimpleTemplateStyle(TemplateRenderer renderer) {
        super(renderer);
        // Java requires super to run first, so TemplateStyle's constructor has already received
        // the renderer by the time this null check runs.
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.renderer = renderer;
    }

    @Override
    protected RemoteViews makeContentView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        return new SmallContentView(context, renderer, 0, 4).getRemoteView();
    }

    @Override
    protected RemoteViews makeBigContentView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        return new BigContentView(context, renderer).getRemoteView();
    }

    @Override
    protected PendingIntent makeClickIntent(Context context, Bundle bundle, int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        // The click intent is built from the renderer stored at construction, not from a per-call
        // renderer.
        return PendingIntents.create(context, id, bundle, true, 2, this.renderer);
    }

    @Override
    protected PendingIntent makeDismissIntent(Context context, Bundle bundle, int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        // After the null checks this always returns null, so the bundle and id are not used and no
        // dismiss intent is attached.
        return null;
    }
}
