package o;

import com.alneren.video.quickmarkview.BadParameterException;
import com.alneren.video.quickmarkview.Error;
import com.alneren.video.quickmarkview.ForbiddenMethodException;
import com.alneren.video.quickmarkview.StartFailedException;

import common.WMMessageListener;

/**
 * Client that fetches blobs from a server with a token and hands them to a processor.
 * Errors are reported to the listener.
 */
public class QuickMarkClient implements WMMessageListener, BlobCallback, ScanCallback {
	/**
	 * Receives the reported errors.
	 */
	private WMMessageListener listener;

	/**
	 * Fetches blobs from the server.
	 */
	protected BlobFetcher fetcher;

	/**
	 * False in push mode, where setToken() and start() are forbidden.
	 */
	private final boolean invoke;
	/**
	 * Set only by a successful start(); setToken() refetches only after this is true.
	 */
	private boolean started = false;
	/**
	 * If false, sendToken() fetches without the given token.
	 */
	private boolean tokenAllowed = true;
	/**
	 * Set when an error was reported; start() and setToken() then fetch again.
	 */
	private boolean failed = false;
	/**
	 * Set by pump() when the fetcher asks for another fetch; flush() then performs it.
	 */
	private boolean pendingFetch = false;

	/**
	 * Parses the fetched blobs.
	 */
	private final BlobProcessor processor;

	/**
	 * Full constructor. Arguments are validated before any field is set, so a rejected call leaves
	 * no fetcher or processor behind. Always sets pull mode.
	 */
	QuickMarkClient(String token, String tag, String host, int period, int timeout,
					SignatureCalculator calculator, RetryPolicy retryPolicy, WMMessageListener listener,
					Session session, ViewUpdater updater) throws BadParameterException {
		if (token == null || token.isEmpty())
			throw new BadParameterException("token cannot be null or empty");
		if (host == null || host.isEmpty())
			throw new BadParameterException("url cannot be null or empty");
		if (calculator == null)
			throw new BadParameterException("signatureCalculator cannot be null");
		if (listener == null)
			throw new BadParameterException("errorListener cannot be null");
		if (updater == null)
			throw new BadParameterException("imageViewUpdater cannot be null");
		this.setListener(listener, session);
		invoke = true;

		fetcher = new BlobFetcher(host, token, tag, period, timeout, this, session, this);
		processor = new BlobProcessor(session, listener, calculator, retryPolicy, updater, this);
	}

	/**
	 * Create a new quickmark client instance for pull mode.
	 * <p>
	 * After this creation, call start() to begin fetching.
	 *
	 * @param token        token for the host authentication, not null or empty
	 * @param tag          optional tag passed to the fetcher
	 * @param url          the URL of the server base, not null or empty
	 * @param signatureCalculator the object to use for signature calculation, not null
	 * @param retryPolicy  the retry policy passed to the processor
	 * @param listener     the error listener, not null
	 * @param session      the session passed to the fetcher and the processor
	 * @param updater      the image view updater, not null
	 * @throws BadParameterException something in the arguments is wrong.
	 */
	public QuickMarkClient(String token, String tag, String url, SignatureCalculator signatureCalculator, RetryPolicy retryPolicy,
						   WMMessageListener listener, Session session, ViewUpdater updater) throws BadParameterException {
		// Defaults: period 400 and timeout 180 * 1000, so 180000 (three minutes if the unit is
		// milliseconds).
		this(token, tag, url, 400, 180 * 1000, signatureCalculator, retryPolicy, listener, session, updater);
	}

	/**
	 * The session argument is ignored; only the listener is stored.
	 */
	private void setListener(WMMessageListener listener, Session session) {
		this.listener = listener;
	}

	/**
	 * Change the token of the current image, in pull mode.
	 *
	 * @param token the new token
	 * @throws ForbiddenMethodException called in push mode
	 * @throws BadParameterException    the token parameter is not valid
	 * @throws StartFailedException     the fetch could not be started again
	 */
	public void setToken(String token) throws ForbiddenMethodException, BadParameterException, StartFailedException {
		if (!invoke)
			throw new ForbiddenMethodException("call to setToken is forbidden in push mode");
		if (token == null || token.isEmpty())
			throw new BadParameterException("the token string cannot be null or empty");
		fetcher.setToken(token);
		// Before start(), or while no error is pending, the new token only takes effect on the
		// next fetch.
		if (started && failed) {
			// Started before and an error occurred since, so fetch again with the new token.
			pendingFetch = false;
			failed = false;
			if (!fetcher.fetch(null))
				throw new StartFailedException("getBlob failed");
		}
	}

	/**
	 * Start fetching, in pull mode. Does nothing if already started and no error occurred.
	 *
	 * @throws ForbiddenMethodException should not be called in push mode
	 * @throws StartFailedException     the fetch could not be started
	 */
	public void start() throws ForbiddenMethodException, StartFailedException {
		if (!invoke) {
			throw new ForbiddenMethodException("start call forbidden in push mode");
		} else {
			// Repeated start() calls are no-ops until onError() sets failed, which permits a
			// restart.
			if (started && !failed)
				return;
			pendingFetch = false;
			failed = false;
			if (!fetcher.fetch(null))
				throw new StartFailedException("getBlob failed (internal error)");
			// Stays false if fetch() fails, so a later start() retries from scratch.
			started = true;
		}
	}

	/**
	 * Lets the processor run and, in pull mode, asks the fetcher whether another fetch is due.
	 */
	public void pump() {
		processor.tick();

		if (invoke) {
			// Overwritten on each pump(), so a pending fetch not yet flushed can be cleared by the
			// next pump().
			pendingFetch = fetcher.prepare();
		}
	}


	/**
	 * Flushes the processor and performs a pending fetch with the processor's pending data.
	 */
	public void flush() {
		processor.flush();

		if (pendingFetch) {
			// Cleared before fetching so the same request is sent only once per pump(). The result
			// of fetch() is ignored here.
			pendingFetch = false;
			fetcher.fetch(processor.pendingData());
		}
	}

	@Override
	public void onError(Error error, String message) {
		// Marks the client failed so start() or setToken() can fetch again.
		failed = true;

		listener.onError(error, message);
	}

	@Override
	public void onBlob(byte[] data) {
		try {
			// Any exception from parsing is turned into a reported error instead of reaching the
			// fetcher.
			processor.parse(data, false);
		} catch (Exception e) {
			failed = true;
			onError(Error.pullModeInvalidBlob, e.getMessage() == null ? "parsing failed" : e.getMessage());
		}
	}

	@Override
	public boolean sendToken(String charset) {
		// With tokenAllowed false, fetches with null instead of the given value.
		return fetcher.fetch(!tokenAllowed ? null : charset);
	}

	/**
	 * Runs pump() and then resets the processor.
	 */
	public void drain() {
		// Order matters: pump() runs the processor and schedules a fetch before the processor is
		// reset.
		pump();
		processor.reset();
	}
}
