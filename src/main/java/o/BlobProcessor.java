package o;

import com.alneren.video.quickmarkview.Error;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import common.WMMessageListener;
import pbf2.Quickmark;

/**
 * Reads watermark blobs into the session and keeps the overlay in step with the timeline: a blob's
 * timeline is taken only when it is signed with the source's key and not expired; each tick moves
 * to the next entry when the shown one's time is over, and drops an expired timeline. While no
 * timeline is in force it asks for one again as the retry policy allows, and tells the listener
 * once the policy is used up. The view updater is told on flush when the shown surface changed.
 */
public class BlobProcessor {
    private final Session session;
    private final WMMessageListener listener;
    private final SignatureCalculator calculator;
    private final RetryPolicy retryPolicy;
    private final ViewUpdater updater;
    private final ScanCallback scanCallback;
    private volatile boolean changed;
    private int attempts;
    private long lastAskAt = System.currentTimeMillis();
    private boolean reported;

    public BlobProcessor(Session session, WMMessageListener listener, SignatureCalculator calculator,
            RetryPolicy retryPolicy, ViewUpdater updater, ScanCallback scanCallback) {
        this.session = session;
        this.listener = listener;
        this.calculator = calculator;
        this.retryPolicy = retryPolicy;
        this.updater = updater;
        this.scanCallback = scanCallback;
    }

    /**
     * Checks a blob and puts its timeline in force; throws when it does not parse, is not signed
     * with the key or has expired. pushed: the server pushed the blob instead of it being fetched
     * (the checks are the same).
     */
    public void parse(byte[] data, boolean pushed) throws InvalidProtocolBufferException, GeneralSecurityException {
        Quickmark.Blob blob = Quickmark.Blob.parseFrom(data);
        if (!blob.hasTlData()) {
            throw new IllegalArgumentException("blob without a timeline");
        }
        Quickmark.Timeline timeline = blob.getTlData();
        if (!calculator.matches(timeline.toByteArray(), blob.getTlSignature().toByteArray())) {
            throw new GeneralSecurityException("timeline signature mismatch");
        }
        long now = System.currentTimeMillis();
        if (timeline.getExpirationDate() != 0 && timeline.getExpirationDate() * 1000L <= now) {
            throw new IllegalStateException("timeline expired");
        }
        session.apply(timeline, now);
        synchronized (this) {
            attempts = 0;
            reported = false;
        }
        changed = true;
    }

    /** Moves the timeline on; with none in force, asks again for one or reports that none came. */
    public synchronized void tick() {
        long now = System.currentTimeMillis();
        if (session.isExpired(now)) {
            session.clear();
            changed = true;
        } else if (session.advance(now)) {
            changed = true;
        }
        if (session.hasTimeline()) {
            return;
        }
        if (retryPolicy.allows(attempts, now - lastAskAt)) {
            attempts++;
            lastAskAt = now;
            scanCallback.sendToken(pendingData());
        } else if (retryPolicy.isExhausted(attempts) && !reported) {
            reported = true;
            listener.onError(Error.pullModeTimelineExpired, "no timeline after " + attempts + " attempts");
        }
    }

    /** Tells the view updater when the surface on show changed since the last flush. */
    public void flush() {
        if (changed) {
            changed = false;
            updater.update();
        }
    }

    /** The hash of the timeline in force (sent with the next fetch), or null. */
    public String pendingData() {
        return session.getTimelineHash();
    }

    /** Drops the timeline and clears the overlay. */
    public void reset() {
        session.clear();
        changed = true;
        flush();
    }
}
