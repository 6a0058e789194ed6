/*
 * Logs an error through SdkLog. When SdkFlags.isEnabled(1, 2) is true, it also records a
 * RUNTIME_ERROR event through the logger that init took from the object factory, then throws. init
 * therefore has to run before report reaches that branch.
 */
package o;

import jmjou.jmjou_2;

import rmqfk.qwsnv_2;

/**
 * ErrorReporter, reports runtime errors as events and throws them when the flag check passes.
 */
public final class ErrorReporter implements FactoryInitializable {

    public EventLogger logger;

    public final void report(String tag, String str) {
        SdkLog.error(tag, str);
        if (SdkFlags.isEnabled(1, 2)) {
            final String msg = String.format("tag = {%s}, errorMessage = {%s}", tag, str);
            // The event is logged before the throw, so the event is recorded even though the
            // caller then gets a RuntimeException carrying only the original message.
            final qwsnv_2 event = logger.createEvent("RUNTIME_ERROR").Instrument("errorMessage", msg);
            logger.logEvent(event);
            throw new RuntimeException(str);
        }
    }

    @Override
    public final void init(final jmjou_2 objectFactory,
                           final jmjou_2.chmha initArgs) {
        logger = objectFactory.Instrument(EventLogger.class);
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }
}
