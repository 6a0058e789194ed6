package o;

/**
 * Owns the event service that batches and uploads analytics events.
 */
public interface EventServicesManager {
    EventService getEventService();

    interface EventService {
        void start();

        boolean isStarted();
    }
}
