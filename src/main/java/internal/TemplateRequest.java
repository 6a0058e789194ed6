package internal;

import android.content.Context;

/** A request for the stored widget of one element id; the payload (or null) goes to the callback. */
public class TemplateRequest {
    public final Context context;
    public final String elementId;
    public final Callback callback;

    public interface Callback {
        void onPayload(WidgetPayload payload);
    }

    public TemplateRequest(Context context, String elementId, Callback callback) {
        this.context = context;
        this.elementId = elementId;
        this.callback = callback;
    }
}
