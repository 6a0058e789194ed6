package melvofen;

import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import android.content.Context;

import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import common.DeviceInfo;
import core.ApiKeyConfig;
import core.BackoffConfig;
import core.MelvofenConfig;
import core.NetworkConfig;
import core.PluginConfig;
import core.PluginSettings;
import core.RetryConfig;
import core.TimeoutConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import o.DeviceModule;
import o.EventDao;
import o.EventEntity;
import o.MelvofenPreInitDataHolder;
import o.getDividerWidth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shared.AnalyticsFactory;

@RunWith(RobolectricTestRunner.class)
public class MelvofenManagerTest {

    private static PluginConfig plugin(Plugins plugin) {
        return new PluginConfig(() -> Unit.INSTANCE, plugin.getPluginName(), new PluginSettings.Builder(true).build());
    }

    /** The manager's init gets the events plugin; an event held before init goes through the events DI to its DAO. */
    @Test
    public void initDispatchesHeldEventToEventsDi() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("user_id", 7).commit();
        // Nothing listens on port 9, so the batch send fails and the event is kept.
        NetworkConfig network = new NetworkConfig("http://127.0.0.1:9/", false, 0L, new TimeoutConfig(2000L, true),
                new RetryConfig(0, new BackoffConfig(0L, NetworkRetrialPolicy.LINEAR)));
        MelvofenPlugins.install(new MelvofenConfig(network, Arrays.asList(plugin(Plugins.EVENTS),
                plugin(Plugins.EXPERIMENTS), plugin(Plugins.FEATURE_FLAG)), new ApiKeyConfig("test")));

        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "lobby");
        MelvofenPreInitDataHolder.getEventMap().put("held", new getDividerWidth("HeldBeforeInit", props,
                Collections.singletonList(EventDestinations.IN_HOUSE), true));

        MelvofenManager.INSTANCE.initMelvofen(new DeviceModule.Device(app));
        assertTrue(MelvofenCredentials.INSTANCE.getUserId().equals("7"));
        assertTrue(MelvofenManager.eventsPlugin.tracker() != null);

        EventDao dao = new DatabaseModule(app).provideDatabaseInjector().getDatabase().eventDao();
        List<EventEntity> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            rows = Executors.newSingleThreadExecutor()
                    .submit(() -> dao.getEventsByTypeExcluding("FILTERED", new ArrayList<>())).get();
        }
        boolean found = false;
        for (EventEntity row : rows) {
            found |= row.getPayload().contains("HeldBeforeInit");
        }
        assertTrue(found);
        assertTrue(MelvofenPreInitDataHolder.getEventMap().isEmpty());

        // The manager's own init event goes to the app's in-house analytics.
        // It waits for the experiments refresh's event too, so no background work of the manager outlives the test.
        boolean initialized = false;
        boolean refreshed = false;
        for (int i = 0; i < 100 && !(initialized && refreshed); i++) {
            for (AnalyticsFactory.Sent sent : AnalyticsFactory.getInstance().getAnalytics().getCore().getSent()) {
                initialized |= sent.getName().equals("MelvofenInitialized") && sent.getTracker() == EventTracker.IN_HOUSE;
                refreshed |= sent.getName().equals("MelvofenExperimentRefreshed") || sent.getName().equals("MelvofenFailure");
            }
            if (!(initialized && refreshed)) Thread.sleep(100);
        }
        assertTrue(initialized);
    }
}
