package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.dream.sports.pluggermodule.base.di.ServiceModule;

import common.EventsTracker;
import common.ModuleProviderImpl;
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
public class EventsPipelineTest {

    /** A priority in-house event whose batch cannot reach the server is kept as a FILTERED row. */
    @Test
    public void trackedEventIsStoredByTheEventsDao() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the core component does: a client from CoreModule, its fields from the other modules.
        CoreClient client = new CoreModule().provideCoreClient();
        DatabaseModule databaseModule = new DatabaseModule(app);
        client.setContext(new ServiceModule(app).provideContext());
        client.setDatabaseInjector(databaseModule.provideDatabaseInjector());
        client.setGson(databaseModule.provideGson());
        // The events server is unreachable here (nothing listens on port 9), so the batch fails.
        SdkConfig sdkConfig = new SdkConfig("http://127.0.0.1:9/", new NetworkSettings(2000L), false,
                new RetrySettings(0, new RetryPolicy(NetworkRetrialPolicy.LINEAR, 0L), new HashSet<>()));
        NetworkModule networkModule = new NetworkModule(new SdkComponent() {
            @Override public SdkConfig getSdkConfig() { return sdkConfig; }
            @Override public Plugins getPlugins() { return Plugins.EVENTS; }
        }, app);
        client.setNetworkClient(networkModule.provideNetworkClient());

        // Persistence timers off, so nothing keeps running after the test; batching as configured by default.
        MeasureConfig config = new MeasureConfig(false, false, true, true,
                new MeasureConfig.BatchConfig(10, 10_000L), new MeasureConfig.PersistenceConfig(30_000L));
        EventsModule module = new EventsModule(client, config);
        ModuleProviderImpl provider = module.provideModuleProvider();
        EventsRepository repository = module.provideDrsDataSource(provider);
        EventsMediator mediator = module.provideMediator(repository, provider, module.provideEventsGlobalPropsManager(repository));
        EventsTracker tracker = module.provideEventsTracker(mediator);

        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "home");
        tracker.track(new getDividerWidth("AppOpened", props, Collections.singletonList(EventDestinations.IN_HOUSE), true));

        EventDao dao = client.getDatabaseInjector().getDatabase().eventDao();
        List<EventEntity> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            rows = Executors.newSingleThreadExecutor()
                    .submit(() -> dao.getEventsByTypeExcluding("FILTERED", new ArrayList<>())).get();
        }
        assertEquals(1, rows.size());
        assertEquals("FILTERED", rows.get(0).getEventType());
        assertTrue(rows.get(0).getPayload().contains("AppOpened"));
        assertTrue(rows.get(0).getPayload().contains("home"));
    }
}
