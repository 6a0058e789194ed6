package o;

/** Observes the data that plugins publish. */
public interface DataObserver {
}
