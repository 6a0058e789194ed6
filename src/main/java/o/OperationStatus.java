/*
 * Defines nine singleton states as nested subclasses of SealedState: Loading, Ready, Failed,
 * Pending, Cancelled, Busy, Expired, Closed and Open. Each state's constructor calls the public
 * byte constructor, which chains to the private no-argument one. As a result every instance passes
 * the same byte, 0, up to SealedState and carries no data of its own.
 */
package o;

/**
 * Closed set of singleton states; the private constructor keeps subclasses inside this class.
 */
public abstract class OperationStatus extends SealedState {
    private OperationStatus() {
        // Every construction path ends here, so SealedState always receives 0.
        super((byte) 0);
    }

    /**
     * The byte argument is ignored; it only gives nested classes a constructor they can call.
     */
    public OperationStatus(byte b) {
        this();
    }

    /**
     * Each nested state is a singleton, so states can be compared by identity.
     */
    public static final class Loading extends OperationStatus {
        /**
         * Created eagerly when the nested class loads. The private constructor stops a second
         * instance from being built, and each of the other states follows the same pattern.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((byte) 0);
        }
    }

    public static final class Ready extends OperationStatus {
        public static final Ready INSTANCE = new Ready();

        private Ready() {
            super((byte) 0);
        }
    }

    public static final class Failed extends OperationStatus {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
            super((byte) 0);
        }
    }

    public static final class Pending extends OperationStatus {
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super((byte) 0);
        }
    }

    public static final class Cancelled extends OperationStatus {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super((byte) 0);
        }
    }

    public static final class Busy extends OperationStatus {
        public static final Busy INSTANCE = new Busy();

        private Busy() {
            super((byte) 0);
        }
    }

    public static final class Expired extends OperationStatus {
        public static final Expired INSTANCE = new Expired();

        private Expired() {
            super((byte) 0);
        }
    }

    public static final class Closed extends OperationStatus {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super((byte) 0);
        }
    }

    public static final class Open extends OperationStatus {
        public static final Open INSTANCE = new Open();

        private Open() {
            super((byte) 0);
        }
    }
}
