/*
 * Supplies DisconnectStrategy objects, both through static calls and through the InstanceProvider
 * interface. A single factory is shared through a lazily loaded holder.
 */
package o;

public final class DisconnectStrategyFactory implements InstanceProvider {
    public static DisconnectStrategy disconnectStrategy() {
        return newDisconnectStrategy();
    }

    public static DisconnectStrategyFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override // o.InstanceProvider
    public Object provide() {
        return disconnectStrategy();
    }

    /**
     * Each call builds a new strategy, so provide() returns a distinct object every time.
     */
    public static DisconnectStrategy newDisconnectStrategy() {
        return new DisconnectStrategy();
    }

    /**
     * The JVM creates INSTANCE when Holder is first touched, which gives lazy, thread-safe
     * creation without locking.
     */
    static final class Holder {
        private static final DisconnectStrategyFactory INSTANCE = new DisconnectStrategyFactory();
    }
}
