/*
 * One process-wide instance over a PublishSubject. publish pushes a name to the current
 * subscribers, and observe returns either every name or only those equal to a given one.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide notifications by name (e.g. "sport_change_refresh"): publish a name, observe them all.
 */
public final class EventNotifier {
    private static final EventNotifier INSTANCE = new EventNotifier();

    /**
     * The subject is serialized so that publish may be called from several threads; it replays
     * nothing to late subscribers.
     */
    private final Subject<String> events = PublishSubject.<String>create().toSerialized();

    private EventNotifier() {
    }

    public static EventNotifier getInstance() {
        return INSTANCE;
    }

    public void publish(String eventName) {
        // RxJava rejects null items, so null names are dropped here.
        if (eventName != null) {
            events.onNext(eventName);
        }
    }

    public Observable<String> observe() {
        return events;
    }

    public Observable<String> observe(String eventName) {
        return events.filter(eventName::equals);
    }
}
