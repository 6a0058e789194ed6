package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.GameConfig;
import com.app.dream11.stub.backend.StandInBackend;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The games list through GameConfigManager on the app's REST endpoints, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class GameConfigManagerTest {

    private final StandInBackend backend = new StandInBackend();

    @After
    public void stop() {
        backend.stop();
    }

    private GameConfigManager manager() {
        Context context = RuntimeEnvironment.getApplication();
        HttpClient client = new NetworkModule(RuntimeEnvironment.getApplication(), null).provideHttpClient();
        // The manager uses the app's own HTTP client from the network module. Its context supplier
        // and preference store are both backed by the Robolectric application.
        return new GameConfigManager(new ApiProvider(client), () -> context, new PreferenceStoreProvider(context));
    }

    @Test
    public void fetchedGamesAreLookedUpById() throws Exception {
        backend.start(0);
        // The games endpoint answers with one game whose gameId is 7. The lookup below uses that
        // gameId, not the id of 1.
        backend.answerRest("games", "[{\"id\":\"1\",\"gameId\":\"7\",\"wlsId\":\"w7\",\"gameName\":\"Cricket\",\"isDreamTeamEnabled\":true}]");
        GameConfigManager manager = manager();
        List<GameConfig> games = manager.fetchGameConfigs().blockingFirst();
        assertEquals("Cricket", games.get(0).getGameName());
        // The lookup runs after the fetch, so it finds the game that the fetch returned.
        assertEquals("Cricket", manager.getConfigByGameId("7").getGameName());
    }

    @Test
    public void anUnreachableBackendGivesTheHeldListInsteadOfAnError() throws Exception {
        backend.start(0);
        // Starting and then stopping at once leaves no backend listening, so the fetch below has
        // nothing to reach.
        backend.stop();
        List<GameConfig> games = manager().fetchGameConfigs().blockingFirst();
        // The test expects an empty list rather than an error. Nothing was fetched earlier in this
        // test, so the held list is empty.
        assertTrue(games.isEmpty());
    }
}
