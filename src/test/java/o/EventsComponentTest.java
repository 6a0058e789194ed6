/*
 * Wires a CoreClient by hand from the plugger DI modules, setting its context, database injector,
 * Gson and network client. The client's SDK config points at a closed local port. The test then
 * builds the events component over an EventsModule with that client and a MeasureConfig. It checks
 * that the component hands out a single tracker instance. It then tracks one event and polls the
 * client's event DAO on a separate thread until a row whose payload names that event appears. The
 * failing send is what keeps the event in the database for the DAO to find.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import common.EventsTracker;
import common.NetworkSettings;
import common.RetryPolicy;
import common.RetrySettings;
import common.SdkComponent;
import common.SdkConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventsComponentTest {

    /** The events component builds one tracker over the module; what it tracks reaches the events DAO. */
    @Test
    public void componentTrackerStoresFailedEvent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The client is filled by setters, so every dependency below must be set before the
        // EventsModule receives it.
        CoreClient client = new CoreModule().provideCoreClient();
        DatabaseModule databaseModule = new DatabaseModule(app);
        client.setContext(new ServiceModule(app).provideContext());
        client.setDatabaseInjector(databaseModule.provideDatabaseInjector());
        client.setGson(databaseModule.provideGson());
        // Nothing listens on port 9, so the batch send fails and the event is kept.
        SdkConfig sdkConfig = new SdkConfig("http://127.0.0.1:9/", new NetworkSettings(2000L), false,
                new RetrySettings(0, new RetryPolicy(NetworkRetrialPolicy.LINEAR, 0L), new HashSet<>()));
        // The anonymous SdkComponent gives the network module the failing config and
        // Plugins.EVENTS.
        client.setNetworkClient(new NetworkModule(new SdkComponent() {
            @Override public SdkConfig getSdkConfig() { return sdkConfig; }
            @Override public Plugins getPlugins() { return Plugins.EVENTS; }
        }, app).provideNetworkClient());
        // Batch and persistence settings are passed as given; the test depends only on the event
        // being stored, not on their values.
        MeasureConfig config = new MeasureConfig(false, false, true, true,
                new MeasureConfig.BatchConfig(10, 10_000L), new MeasureConfig.PersistenceConfig(30_000L));

        EventsComponent component = EventsComponentImpl.builder().eventsModule(new EventsModule(client, config)).build();
        EventsTracker tracker = component.getEventsService();
        // A second call returns the same tracker, so the component keeps one instance.
        assertSame(tracker, component.getEventsService());

        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "lobby");
        tracker.track(new MelvofenEvent("ComponentBuilt", props, Collections.singletonList(EventDestinations.IN_HOUSE), true));

        // The DAO comes from the same client's injector, so it reads the database the tracker
        // writes to.
        EventDao dao = client.getDatabaseInjector().getDatabase().eventDao();
        List<EventEntity> rows = new ArrayList<>();
        // Polls at most 100 times with 100 ms sleeps, about 10 s, and stops as soon as a matching
        // row is found.
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            // The query runs on another thread, and get() blocks until its list is returned.
            rows = Executors.newSingleThreadExecutor()
                    .submit(() -> dao.getEventsByTypeExcluding("FILTERED", new ArrayList<>())).get();
            rows.removeIf(row -> !row.getPayload().contains("ComponentBuilt")); // other tests' events share the database
        }
        // Exactly one row, so the event was stored once and not duplicated.
        assertEquals(1, rows.size());
    }
}
