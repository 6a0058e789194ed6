/*
 * Listens to measurement events and, when an event's name is in the owning filter's eventNames,
 * passes the converted name to that filter's listener as a bundle under the "events" key, with
 * code 2.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class EventForwarder implements AppMeasurementSdk.OnEventListener {
    final AnalyticsEventFilter owner;

    public EventForwarder(AnalyticsEventFilter filter) {
        this.owner = filter;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (this.owner.eventNames.contains(name)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("events", AnalyticsEventNames.convertEventName(name));
            AnalyticsEventFilter.getListener(this.owner).onEventTriggered(2, bundle2);
        }
    }
}
