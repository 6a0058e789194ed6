/*
 * Checks that the HttpInterface built by HttpClientRest over an OkHttp client parses the local
 * backend's REST answers for server time and the game list.
 */
package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.model.GameConfig;
import com.app.dream11.stub.backend.StandInBackend;

import java.util.List;

import o.HttpClient;
import o.HttpClientRest;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;

public class HttpInterfaceTest {

    private final StandInBackend backend = new StandInBackend();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void restEndpointsParseFromTheBackend() throws Exception {
        // Started per test and stopped in @After, so each test gets its own base URL.
        String baseUrl = backend.start(0);
        backend.answerRest("games", "[{\"id\":\"1\",\"gameId\":\"7\",\"gameName\":\"Cricket\",\"isDreamTeamEnabled\":true}]");
        HttpInterface api = HttpClientRest.httpInterface(new HttpClient(new OkHttpClient(), baseUrl));

        long before = System.currentTimeMillis();
        // The timestamp is only checked to be no earlier than the moment before the call.
        assertTrue(api.serverTime().execute().body().getTimestamp() >= before);
        // The games answer above is a one-element JSON array, so index 0 is the Cricket entry.
        List<GameConfig> games = api.games(1).execute().body();
        assertEquals("Cricket", games.get(0).getGameName());
        assertTrue(games.get(0).isDreamTeamEnabled());
    }
}
