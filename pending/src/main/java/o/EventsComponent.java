package o;

import com.dream.sports.events.di.EventsModule;

@GestureDetectorCompat$GestureDetectorCompatImpl
public interface EventsComponent {
    // Gives the events service that this component builds.
    getOrientation getEventsService();

    interface Builder {
        Builder eventsModule(EventsModule eventsModule);

        EventsComponent build();
    }
}
