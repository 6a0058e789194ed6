package o;

/** A screen whose inputs can be reset to their initial state. */
public interface ResettableScreen {
    void reset();
}
