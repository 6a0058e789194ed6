/*
 * The interface field started is set when the interface initializes, through computeStarted.
 * computeStarted also triggers the initialization of Holder and always returns true.
 */
package o;

public interface MediaSessionGate extends MediaSessionBase {
    final class Holder {
        static final MediaSessionGate.Holder INSTANCE = new MediaSessionGate.Holder();

        private Holder() {
        }
    }

    boolean started = computeStarted();

    static boolean computeStarted() {
        // Reading the holder forces its class to initialize.
        MediaSessionGate.Holder holder = MediaSessionGate.Holder.INSTANCE;
        return true;
    }
}
