/*
 * Checks that the HTTP client NetworkModule provides sends the stored access token as a Bearer
 * header. It also checks that a 401 TOKEN_EXPIRED reply makes SessionRefresher emit REFRESH_FAILED
 * when no refresh action is installed. A local JDK HttpServer records the request's Authorization
 * header and answers 401 to every path. The "app.backend.url" system property points the client at
 * that server. The finally block clears the property and stops the server, since both outlive the
 * test in the shared JVM.
 */
package com.app.dream11.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import common.DeviceInfoLoader;
import common.SessionRefresher;
import io.reactivex.observers.TestObserver;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;
import o.HttpClientRest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    @Test
    public void backendCallsCarryTheStoredTokenAndARefusedTokenAsksForARenewal() throws Exception {
        AtomicReference<String> auth = new AtomicReference<>();
        // Port 0 lets the OS choose a free port, and the URL below reads the real one back from
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when the header is absent, so a client that sent no token fails
            // the "Bearer tok" assert instead of passing by accident.
            auth.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"error\":{\"code\":\"TOKEN_EXPIRED\"}}".getBytes();
            // The declared length must match the bytes written next, or the exchange is cut short.
            exchange.sendResponseHeaders(401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before NetworkModule builds its client below.
        System.setProperty("app.backend.url", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            DeviceInfoLoader.load(app).getStorage().getPreferences().putString("access_token", "tok");
            // No session owner here (another test's session repository may have installed one).
            SessionRefresher.getInstance().setRefreshAction(null);
            // Subscribing before the call lets the TestObserver record the update raised while the
            // 401 is handled.
            TestObserver<SessionRefresher.Update> updates = SessionRefresher.getInstance().observeUpdates().test();

            int code = HttpClientRest.httpInterface(new NetworkModule(app, null).provideHttpClient())
                    .serverTime().execute().code();
            // Runs work queued on the main looper, so updates delivered there arrive before the
            // asserts read them.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(401, code);
            assertEquals("Bearer tok", auth.get());
            // With no renewal installed, the refresh reports failure.
            assertTrue(updates.values().contains(SessionRefresher.Update.REFRESH_FAILED));
        } finally {
            System.clearProperty("app.backend.url");
            server.stop(0);
        }
    }
}
