package o;

/** Base of the sealed state classes (Loading, Active ...); subclasses exist only as singletons. */
public abstract class SealedState {
    protected SealedState(byte b) {
    }
}
