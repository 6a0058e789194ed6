package o;

/** A screen or component warmed up in steps, called in this order: initialize, prepare, load, validate, trackStart. */
public interface WarmupTarget {
    void initialize();

    void prepare();

    void load();

    void validate();

    void trackStart();
}
