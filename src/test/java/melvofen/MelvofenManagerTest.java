package melvofen;

import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import android.content.Context;

import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;

import common.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import o.EventDao;
import o.EventEntity;
import o.MelvofenPreInitDataHolder;
import o.getDividerWidth;

import util.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import shared.AnalyticsFactory;

@RunWith(RobolectricTestRunner.class)
public class MelvofenManagerTest {

    /**
     * The app's start initialises the manager on the app backend (its events plugin, experiments refresh and init
     * event); an event held before the start goes through the events DI to its DAO.
     */
    @Test
    public void appStartInitialisesTheManagerAndDispatchesHeldEvent() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        assertTrue(MelvofenManager.eventsPlugin.tracker() != null);

        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("user_id", 7).commit();
        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "lobby");
        MelvofenPreInitDataHolder.getEventMap().put("held", new getDividerWidth("HeldBeforeInit", props,
                Collections.singletonList(EventDestinations.IN_HOUSE), true));
        app = Host.relaunch(app);
        assertTrue(MelvofenCredentials.INSTANCE.getUserId().equals("7"));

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
