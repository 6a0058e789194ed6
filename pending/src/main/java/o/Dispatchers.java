/*
 * Exposes shared dispatchers through static getters: default and IO are fixed when the class
 * initializes, and main is read from MainDispatcherHolder on each call.
 */
package o;

public final class Dispatchers {
    private static final TaskDispatcher DEFAULT = (TaskDispatcher) DefaultPool.INSTANCE;
    private static final TaskDispatcher IO;

    static {
        // unused; reading it initializes its class
        ImmediateDispatcher immediate = ImmediateDispatcher.INSTANCE;
        IO = (TaskDispatcher) IoPool.INSTANCE;
    }

    public static final TaskDispatcher getDefault() {
        return DEFAULT;
    }

    /**
     * Not cached here, so each call returns whatever MainDispatcherHolder currently holds.
     */
    public static final MainDispatcher getMain() {
        return MainDispatcherHolder.dispatcher;
    }

    public static final TaskDispatcher getIO() {
        return IO;
    }

}
