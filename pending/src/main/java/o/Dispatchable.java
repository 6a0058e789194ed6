package o;

public interface Dispatchable<F> extends OrtTensorRTProviderOptions$$ExternalSyntheticLambda0<F> {

    int getCode();

    /**
     * Touches the holder so that it is loaded; always returns true.
     */
    static boolean initialize() {
        // Referencing INSTANCE forces Holder to load.
        Holder holder = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {}
    }

    /**
     * Interface fields are evaluated when the interface is initialised, so this runs initialize
     * once at that time.
     */
    boolean initialized = initialize();
}
