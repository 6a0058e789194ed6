package o;

import android.app.Application;

import com.app.dream11.core.factory.CoreServices;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.Map;

import common.AppComponent;
import kotlin.jvm.functions.Function0;
import shared.AnalyticsManager;

/**
 * Builds the event service; the device is asked for only when the service starts.
 */
public class EventServicesManagerImpl implements EventServicesManager {
    /** Sends an analytics event to the in-house tracker through the running app's event dispatcher. */
    static final AnalyticsManager.Sink IN_HOUSE_SINK = (name, properties) -> {
        NewEvents event = new NewEvents(name);
        for (Map.Entry<String, ?> entry : properties.entrySet()) event.addProperty(entry.getKey(), entry.getValue());
        CoreServices services = ServiceFactory.getInstance().getCoreServices();
        services.getEventDispatcher().send(event, services.getEventContextProvider().getEventContext(), EventTracker.IN_HOUSE);
    };

    private final Application application;
    private final UiListener uiListener;
    private final Function0<? extends Device> device;
    private final AppService appService;
    private final HttpClient httpClient;
    private final EventService eventService = new EventService() {
        private volatile boolean started;

        /**
         * Opens the event database and joins the React side's analytics to the app's event
         * dispatcher, whose events mediator uploads the in-house events (payment events go to the
         * payment SDK's own analytics tracker).
         */
        @Override
        public synchronized void start() {
            if (started) return;
            device.invoke().getDatabase();
            AppComponent.getInstance().getAppFeature().removeSink(IN_HOUSE_SINK);
            AppComponent.getInstance().getAppFeature().addSink(IN_HOUSE_SINK);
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
