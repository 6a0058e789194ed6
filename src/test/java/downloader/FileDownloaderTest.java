/*
 * Enqueues DownloadRequests on a FileDownloader, with folder "plugins" and a key, records every
 * DownloadState passed to the listener, and then checks the order of those states and the file
 * written under the app's files directory at plugins/key. The sources are a local file url, a
 * local HTTP server that sends a body without its length, a file that does not exist, and a server
 * that drops the connection partway through the body. The download helper pumps the main looper
 * until COMPLETE or ERROR has been reported or 300 passes have run.
 */
package downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garmeza.feature.downloader.DownloadState;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    /**
     * Returns the states even on timeout, so the callers' assertions on the last state report the
     * failure.
     */
    private List<DownloadState> download(String url, String key) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A copy-on-write list lets the listener add states while the loop below reads them,
        // whichever thread the listener runs on.
        List<DownloadState> states = new CopyOnWriteArrayList<>();
        new FileDownloader(1, 8).enqueue(new DownloadRequest(context, url, "plugins", key),
                (state, message) -> states.add(state));
        // Stops at the first terminal state, either COMPLETE or ERROR.
        for (int i = 0; i < 300 && !states.contains(DownloadState.COMPLETE) && !states.contains(DownloadState.ERROR); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return states;
    }

    @Test
    public void fileIsWrittenUnderItsKeyWithProgress() throws Exception {
        File source = File.createTempFile("bundle", ".zip");
        // Sixteen bytes that must reach the target file unchanged.
        Files.writeString(source.toPath(), "0123456789abcdef");
        List<DownloadState> states = download(source.toURI().toString(), "bundle-1");

        // START first, at least one PROGRESS, and COMPLETE last.
        assertEquals(DownloadState.START, states.get(0));
        assertTrue(states.contains(DownloadState.PROGRESS));
        assertEquals(DownloadState.COMPLETE, states.get(states.size() - 1));
        // The target path is the files directory, then the folder, then the key.
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "plugins/bundle-1");
        assertEquals("0123456789abcdef", Files.readString(target.toPath()));
    }

    @Test
    public void aBodySentWithoutItsLengthIsKept() throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("localhost", 0), 0);
        server.createContext("/bundle.zip", exchange -> {
            exchange.sendResponseHeaders(200, 0); // chunked: no Content-Length
            exchange.getResponseBody().write("0123456789abcdef".getBytes());
            exchange.close();
        });
        server.start();
        try {
            List<DownloadState> states = download("http://localhost:" + server.getAddress().getPort() + "/bundle.zip", "bundle-2");
            // A body of unknown length must not end as cancelled; it must complete with all 16
            // bytes written.
            assertFalse(states.contains(DownloadState.CANCEL));
            assertEquals(DownloadState.COMPLETE, states.get(states.size() - 1));
            File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "plugins/bundle-2");
            assertEquals("0123456789abcdef", Files.readString(target.toPath()));
        } finally {
            // Stopped in finally so that the server is shut down even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void missingSourceEndsInError() throws Exception {
        // A source path that does not exist must end with ERROR as the last state.
        List<DownloadState> states = download(new File("/nonexistent/none.zip").toURI().toString(), "none");
        assertEquals(DownloadState.ERROR, states.get(states.size() - 1));
    }

    @Test
    public void aBodyCutOffMidStreamLeavesNoPartFile() throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("localhost", 0), 0);
        server.createContext("/bundle.zip", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("0123456789abcdef".getBytes());
            exchange.getResponseBody().flush();
            throw new java.io.IOException("connection dropped"); // the body stops before its end
        });
        server.start();
        try {
            List<DownloadState> states = new CopyOnWriteArrayList<>();
            // Enqueued directly instead of through download because the wait here is for ERROR
            // only, through ChatHost.idleUntil.
            new FileDownloader(1, 8).enqueue(new DownloadRequest(RuntimeEnvironment.getApplication(),
                    "http://localhost:" + server.getAddress().getPort() + "/bundle.zip", "plugins", "bundle-3"),
                    (state, message) -> states.add(state));
            com.app.dream11.chat.ChatHost.idleUntil(() -> states.contains(DownloadState.ERROR));
            assertEquals(DownloadState.ERROR, states.get(states.size() - 1));
            // No file may remain under the key after the failure, even though 16 bytes arrived
            // before the drop.
            assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "plugins/bundle-3").exists());
        } finally {
            server.stop(0);
        }
    }
}
