/*
 * Declares a component that builds an EventsTracker from an EventsModule that must be given to its
 * builder.
 */
package o;

import com.dream.sports.events.di.EventsModule;
import common.EventsTracker;

@GestureDetectorCompat$GestureDetectorCompatImpl
public interface EventsComponent {
    EventsTracker getEventsService();

    interface Builder {
        Builder eventsModule(EventsModule eventsModule);

        EventsComponent build();
    }
}
