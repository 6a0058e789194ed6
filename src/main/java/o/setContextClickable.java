package o;

/**
 * Two-state singleton hierarchy; the private constructor limits subclasses to the nested ones.
 */
public abstract class setContextClickable extends setError {
    private setContextClickable() {
        super((byte) 0);
    }

    public setContextClickable(byte b) {
        this();
    }

    public static final class Active extends setContextClickable {
        public static final Active INSTANCE = new Active();

        private Active() {
            super((byte) 0);
        }
    }

    public static final class Inactive extends setContextClickable {
        public static final Inactive INSTANCE = new Inactive();

        private Inactive() {
            super((byte) 0);
        }
    }
}
