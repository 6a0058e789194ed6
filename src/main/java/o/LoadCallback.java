package o;

/** Receives the result of a load (see BaselineDimensionDependency.handleLoad). */
public interface LoadCallback<T> {
}
