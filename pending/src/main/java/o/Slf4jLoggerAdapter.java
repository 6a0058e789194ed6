/*
 * Implements getReplyPendingIntent by forwarding each call to an SLF4J logger named after the
 * class passed in. The four methods taking a plain message, a throwable, one argument or two
 * arguments through valueOf, values(String, Throwable), $values(String, Object) and
 * valueOf(String, Object, Object) log at error level, and the other three log at warn level.
 */
package o;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Slf4jLoggerAdapter implements getReplyPendingIntent {
    private final Logger logger;

    Slf4jLoggerAdapter(Class<?> cls) {
        this.logger = LoggerFactory.getLogger(cls);
    }

    @Override
    public void valueOf(String message) {
        this.logger.error(message);
    }

    @Override
    public void values(String message, Throwable throwable) {
        this.logger.error(message, throwable);
    }

    @Override
    public void $values(String message, Object arg) {
        this.logger.error(message, arg);
    }

    @Override
    public void valueOf(String message, Object arg1, Object arg2) {
        this.logger.error(message, arg1, arg2);
    }

    /**
     * Unlike the two-argument $values overload above, this one logs at warn, so overloads sharing
     * a name do not share a level.
     */
    @Override
    public void $values(String message) {
        this.logger.warn(message);
    }

    @Override
    public void Instrument(String message, Object arg) {
        this.logger.warn(message, arg);
    }

    @Override
    public void values(String message, Object arg1, Object arg2) {
        this.logger.warn(message, arg1, arg2);
    }
}
