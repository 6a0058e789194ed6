/*
 * Decorates an injected EventsMediator. Each event or global-property map is logged, then
 * forwarded to the wrapped mediator. Any exception the mediator throws is caught and logged, so it
 * never reaches the caller.
 */
package o;

import com.dream.sports.pluggermodule.MelvofenLog;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class LoggingEventsMediator extends BaseEventsMediator {
    private final EventsMediator mediator;

    @Inject
    public LoggingEventsMediator(EventsMediator eventsMediator) {
        super();
        // A null mediator fails here at construction instead of at the first event.
        Intrinsics.checkNotNullParameter(eventsMediator, "eventsMediator");
        this.mediator = eventsMediator;
    }

    @Override
    public final void fireEvent(MelvofenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // stringPlus joins the label and the event's string form with no separator between them.
        MelvofenLog.Companion.log("PlugEvents", Intrinsics.stringPlus("fireEvent", event), null);
        try {
            this.mediator.handleEvent(event);
        } catch (Exception e) {
            MelvofenLog.Companion.logException(this, e, null);
        }
    }

    @Override
    public final void addGlobalProps(HashMap<String, Object> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "map");
        MelvofenLog.Companion.log(this, Intrinsics.stringPlus("addGlobalProps: ", hashMap), null);
        try {
            this.mediator.updateParams(hashMap);
        } catch (Exception e) {
            MelvofenLog.Companion.logException(this, e, null);
        }
    }
}
