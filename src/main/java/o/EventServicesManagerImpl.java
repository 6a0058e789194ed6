package o;

import android.app.Application;

import kotlin.jvm.functions.Function0;

/**
 * Builds the event service; the device is asked for only when the service starts.
 */
public class EventServicesManagerImpl implements EventServicesManager {
    private final Application application;
    private final UiListener uiListener;
    private final Function0<? extends Device> device;
    private final AppService appService;
    private final HttpClient httpClient;
    private final EventService eventService = new EventService() {
        private volatile boolean started;

        @Override
        public synchronized void start() {
            if (started) return;
            device.invoke().getDatabase();
            started = true;
        }

        @Override
        public boolean isStarted() {
            return started;
        }
    };

    public EventServicesManagerImpl(Application application, UiListener uiListener, Function0<? extends Device> device,
                                    AppService appService, HttpClient httpClient) {
        this.application = application;
        this.uiListener = uiListener;
        this.device = device;
        this.appService = appService;
        this.httpClient = httpClient;
    }

    @Override
    public EventService getEventService() {
        return eventService;
    }
}
