package o;

import com.alneren.video.quickmarkview.Error;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import common.WMMessageListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads watermark blobs from the watermark server: a GET of the host URL with the viewer token,
 * the optional tag and the hash of the timeline in force. One fetch at a time; a blob goes to the
 * callback, a failure to the error listener. Fetches are at least period ms apart, and each call
 * may take up to timeout ms.
 */
public class BlobFetcher {
    private final String host;
    private final String tag;
    private final int period;
    private final BlobCallback callback;
    private final Session session;
    private final WMMessageListener errorListener;
    private final OkHttpClient client;
    private volatile String token;
    private boolean inFlight;
    private long lastFetchAt;

    public BlobFetcher(String host, String token, String tag, int period, int timeout, BlobCallback callback,
            Session session, WMMessageListener errorListener) {
        this.host = host;
        this.token = token;
        this.tag = tag;
        this.period = period;
        this.callback = callback;
        this.session = session;
        this.errorListener = errorListener;
        this.client = new OkHttpClient.Builder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Starts a fetch carrying the timeline hash (null for none); true when one is under way, false
     * when the host is not a URL.
     */
    public synchronized boolean fetch(String timelineHash) {
        HttpUrl url = HttpUrl.parse(host);
        if (url == null) {
            return false;
        }
        if (inFlight) {
            return true;
        }
        HttpUrl.Builder builder = url.newBuilder().addQueryParameter("token", token);
        if (tag != null) {
            builder.addQueryParameter("tag", tag);
        }
        if (timelineHash != null) {
            builder.addQueryParameter("timelineHash", timelineHash);
        }
        inFlight = true;
        lastFetchAt = System.currentTimeMillis();
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done();
                errorListener.onError(Error.pullModeFetchFailed, e.getMessage() == null ? "fetch failed" : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] blob;
                try (Response answer = response) {
                    try {
                        blob = answer.isSuccessful() ? answer.body().bytes() : null;
                    } finally {
                        done();
                    }
                    if (blob == null) {
                        errorListener.onError(Error.pullModeFetchFailed, "HTTP " + answer.code());
                        return;
                    }
                }
                callback.onBlob(blob);
            }
        });
        return true;
    }

    /** True when another fetch is due: none under way, period passed, and the timeline's refresh interval too. */
    public synchronized boolean prepare() {
        long since = System.currentTimeMillis() - lastFetchAt;
        return !inFlight && since >= period && session.isRefreshDue(since);
    }

    private synchronized void done() {
        inFlight = false;
    }
}
