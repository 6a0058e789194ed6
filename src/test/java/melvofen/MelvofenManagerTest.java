package melvofen;

import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.stub.backend.StandInBackend;
import android.content.Context;

import com.dream.sports.events.filters.EventDestinations;
import com.google.gson.JsonObject;

import common.DeviceInfo;

import java.util.Collections;
import java.util.HashMap;

import o.MelvofenPreInitDataHolder;
import o.MelvofenEvent;

import util.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MelvofenManagerTest {

    /**
     * The app's start initialises the manager on the app backend (its events plugin, experiments refresh and init
     * event); an event held before the start goes through the events DI to the events upload.
     */
    @Test
    public void appStartInitialisesTheManagerAndDispatchesHeldEvent() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        assertTrue(MelvofenManager.eventsPlugin.tracker() != null);

        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("user_id", 7).commit();
        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "lobby");
        MelvofenPreInitDataHolder.getEventMap().put("held", new MelvofenEvent("HeldBeforeInit", props,
                Collections.singletonList(EventDestinations.IN_HOUSE), true));
        StandInBackend backend = new StandInBackend();
        backend.start(0);
        try {
            app = Host.relaunch(app);
            assertManagerStarted(app, backend);
        } finally {
            backend.stop();
        }
    }

    private static void assertManagerStarted(DreamApplication app, StandInBackend backend) throws Exception {
        assertTrue(MelvofenCredentials.INSTANCE.getUserId().equals("7"));

        // The held event and the manager's own init event reach the app's in-house events upload.
        // It waits for the experiments refresh's event too, so no background work of the manager outlives the test.
        boolean held = false;
        boolean initialized = false;
        boolean refreshed = false;
        for (int i = 0; i < 300 && !(held && initialized && refreshed); i++) {
            for (JsonObject sent : backend.uploadedEvents()) {
                String name = sent.get("eventName").getAsString();
                held |= name.equals("HeldBeforeInit");
                initialized |= name.equals("MelvofenInitialized");
                refreshed |= name.equals("MelvofenExperimentRefreshed") || name.equals("MelvofenFailure");
            }
            if (!(held && initialized && refreshed)) Thread.sleep(100);
        }
        assertTrue(held);
        assertTrue(MelvofenPreInitDataHolder.getEventMap().isEmpty());
        assertTrue(initialized);
    }
}
