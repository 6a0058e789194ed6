/*
 * Two states, Active and Inactive, each exposed as a single INSTANCE over SealedState.
 */
package o;

/**
 * Two-state singleton hierarchy; the private constructor limits subclasses to the nested ones.
 */
public abstract class ActivationState extends SealedState {
    private ActivationState() {
        super((byte) 0);
    }

    /**
     * The byte argument is ignored. The nested states call this constructor, which passes zero on
     * to SealedState.
     */
    public ActivationState(byte b) {
        this();
    }

    public static final class Active extends ActivationState {
        public static final Active INSTANCE = new Active();

        private Active() {
            super((byte) 0);
        }
    }

    public static final class Inactive extends ActivationState {
        public static final Inactive INSTANCE = new Inactive();

        private Inactive() {
            super((byte) 0);
        }
    }
}
