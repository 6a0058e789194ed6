/*
 * Base class for analytics trackers. Subclasses supply observable creation, initialization, a
 * loggability filter, handling of auth and config updates, and a key-value event store. trackEvent
 * logs events that pass the filter and carry a properties map. The constructor hands this tracker
 * to a new EventLogger, which is kept in state.
 */
package o;

import io.reactivex.Observable;
import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

public abstract class EventTracker {
    protected Application application;
    protected EventHandler handler;
    protected ResultRunnable resultRunnable;
    protected EventLogger state;

    public EventTracker(Application application, EventHandler handler, ResultRunnable runnable) {
        this.application = application;
        this.handler = handler;
        this.resultRunnable = runnable;
        // EventLogger receives this tracker while the fields of any subclass have not yet been
        // initialized.
        this.state = new EventLogger(this);
    }

    public abstract <T> Observable<T> createObservable();

    public abstract void initialize();

    public abstract boolean isLoggable(NewEvents events);

    public abstract void onAuthResponse(AuthResponse authResponse);

    public abstract void onConfigDelta(ConfigDelta configDelta);

    public void reset() {}

    public void setScreenName(String screenName) {}

    public abstract Object getEventValue(AppConstants.EventKeys eventKeys);

    public abstract void setEventValue(AppConstants.EventKeys eventKeys, Object obj);

    public void trackEvent(NewEvents events) {
        if (events != null) {
            events.getEventName();
            boolean isLoggable = isLoggable(events);
            // isLoggable runs for every non-null event, including events whose properties map is
            // null. The message is written only when both checks pass.
            if (events.getPropertiesMap() != null && isLoggable) {
                EventLogger.log("Events: " + events.getEventName() + " values:" + events.getPropertiesMap());
            }
        }
    }
}
